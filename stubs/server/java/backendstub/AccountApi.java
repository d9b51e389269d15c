// Stand-in for the app's backend: account, profile, address, attestation, collection, message and feedback endpoints.
package backendstub;

import backendstub.BackendServer.Handler;
import backendstub.BackendServer.Req;
import backendstub.Store.Collect;
import backendstub.Store.Message;
import backendstub.Store.User;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backendstub.BackendServer.fail;
import static backendstub.BackendServer.map;
import static backendstub.BackendServer.ok;
import static backendstub.BackendServer.page;
import static backendstub.BackendServer.slice;

final class AccountApi {
    private final Store s;

    AccountApi(Store store, Map<String, Handler> r) {
        s = store;
        r.put("/user/getVerifyCode.do", this::codeForNewPhone);
        r.put("/user/getVerifyCode4Pass.do", this::codeForReset);
        r.put("/user/register.do", this::register);
        r.put("/user/login.do", this::login);
        r.put("/user/resetPwd.do", this::resetPassword);
        r.put("/user/updateNickname.do", q -> {
            User u = q.need();
            if (q.p("nickname").isEmpty()) throw fail("昵称不能为空");
            u.nickname = q.p("nickname");
            return ok("修改成功", null);
        });
        r.put("/user/updatePwd.do", q -> {
            User u = q.need();
            if (q.p("password").isEmpty()) throw fail("密码不能为空");
            u.password = q.p("password");
            return ok("修改成功", null);
        });
        r.put("/user/updatePhoneNum.do", q -> {
            User u = q.need();
            User other = s.userByPhone(phone(q));
            if (other != null && other != u) throw fail("该手机号已被使用");
            u.phoneNum = phone(q);
            return ok("修改成功", null);
        });
        r.put("/user/uploadPicture.do", q -> {
            User u = q.need();
            if (q.file == null) throw fail("请选择图片");
            u.picture = s.upload("avatar", q.file, q.fileName);
            return ok("上传成功", map("picture", u.picture, "fileName", u.picture, "coverPath", u.picture));
        });
        r.put("/address/queryUserInfo.do", q -> ok(loginData(q.need(), q.p("token"))));
        r.put("/address/addOrUpdate.do", this::saveAddress);
        r.put("/orginfo/queryOrg.do", q -> ok(map("org", s.org(q.need().id))));
        r.put("/orginfo/addOrUpdate.do", this::saveOrg);
        r.put("/collect/count.do", q -> {
            String userId = q.need().id;
            return ok(map("count", s.collects.stream().filter(c -> c.createUserId.equals(userId)).count()));
        });
        r.put("/collect/list.do", this::collections);
        r.put("/tm/collect.do", this::collectTrademark);
        r.put("/shop/showCollect.do", this::collectShop);
        r.put("/shop/sCollect.do", this::collectShop);
        r.put("/message/list.do", this::messages);
        r.put("/message/detail.do", q -> {
            User u = q.need();
            Message m = s.messages.stream().filter(x -> x.id == q.i("id", -1) && String.valueOf(x.userId).equals(u.id))
                    .findFirst().orElseThrow(() -> fail("消息不存在"));
            if (m.isRead == 0) {
                m.isRead = 1;
                m.readTime = Store.format(System.currentTimeMillis());
            }
            return ok(m);
        });
        r.put("/message/unReadMessageCount.do", q -> {
            List<Message> unread = mine(q.need()).stream().filter(m -> m.isRead == 0).collect(Collectors.toList());
            long order = unread.stream().filter(m -> "2".equals(m.type)).count();
            return ok(map("count", unread.size(), "unReadOrderMessageCount", order, "unReadSystemMessageCount", unread.size() - order));
        });
        r.put("/feedback/save.do", q -> {
            if (q.p("content").isEmpty()) throw fail("反馈内容不能为空");
            Store.Feedback f = new Store.Feedback();
            f.content = q.p("content");
            f.phoneNum = q.p("phoneNum");
            f.userId = q.user() == null ? null : q.user().id;
            f.createTime = System.currentTimeMillis();
            s.feedbacks.add(f);
            return ok("感谢您的反馈", null);
        });
        // MVPArms template request (GET /users?since&per_page, a plain JSON list): the store's users after "since"
        r.put("/users", q -> s.users.stream().filter(u -> Integer.parseInt(u.id) > q.i("since", 0)).limit(q.i("per_page", 10))
                .map(u -> map("id", Integer.parseInt(u.id), "login", u.nickname, "avatar_url", u.picture)).collect(Collectors.toList()));
    }

    private static String phone(Req q) {
        String phone = q.p("phoneNum");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return phone;
    }

    private Object codeForNewPhone(Req q) {
        String phone = phone(q);
        if (s.userByPhone(phone) != null) throw fail("该手机号已注册");
        return ok("验证码已发送", map("code", s.newCode(phone)));
    }

    private Object codeForReset(Req q) {
        String phone = phone(q);
        if (s.userByPhone(phone) == null) throw fail("该手机号未注册");
        return ok("验证码已发送", map("code", s.newCode(phone)));
    }

    private Object register(Req q) {
        String phone = phone(q);
        if (s.userByPhone(phone) != null) throw fail("该手机号已注册");
        if (q.p("password").isEmpty()) throw fail("密码不能为空");
        User u = new User();
        u.id = String.valueOf(s.nextId());
        u.phoneNum = phone;
        u.password = q.p("password");
        u.picture = "";
        u.registerDate = Store.format(System.currentTimeMillis());
        s.users.add(u);
        return ok("注册成功", map("token", s.issueToken(u)));
    }

    private Object login(Req q) {
        User u = s.userByPhone(q.p("phoneNum"));
        if (u == null) throw fail("该手机号未注册");
        if (!u.password.equals(q.p("password"))) throw fail("密码错误");
        return ok("登录成功", loginData(u, s.issueToken(u)));
    }

    private Map<String, Object> loginData(User u, String token) {
        long collected = s.collects.stream().filter(c -> c.createUserId.equals(u.id)).count();
        s.view(u);
        return map("token", token, "collectCount", collected, "orgName", u.orgName, "user", u, "address", s.address(u.id));
    }

    private Object resetPassword(Req q) {
        User u = s.userByPhone(phone(q));
        if (u == null) throw fail("该手机号未注册");
        if (q.p("password").isEmpty()) throw fail("密码不能为空");
        u.password = q.p("password");
        return ok("密码重置成功", map());
    }

    private Object saveAddress(Req q) {
        User u = q.need();
        if (!q.p("phoneNum").isEmpty()) phone(q);
        Store.Address a = s.address(u.id);
        if (a == null) {
            a = new Store.Address();
            a.id = String.valueOf(s.nextId());
            a.consumerUserId = u.id;
            s.addresses.add(a);
        }
        a.name = q.p("name");
        a.phoneNum = q.p("phoneNum");
        a.address = q.p("address");
        return ok("保存成功", null);
    }

    private Object saveOrg(Req q) {
        User u = q.need();
        if (q.p("orgName").isEmpty()) throw fail("请填写机构名称");
        Store.Org o = s.org(u.id);
        if (o != null && !q.p("id").isEmpty() && !q.p("id").equals(o.id)) throw fail("机构信息不存在");
        String now = Store.format(System.currentTimeMillis());
        if (o == null) {
            o = new Store.Org();
            o.id = String.valueOf(s.nextId());
            o.consumerUserId = u.id;
            o.phoneNum = u.phoneNum;
            o.createTime = now;
            s.orgs.add(o);
        }
        o.orgName = q.p("orgName");
        o.orgCode = q.p("orgCode");
        o.name = q.p("name");
        o.telephone = q.p("telephone");
        o.position = q.p("position");
        o.email = q.p("email");
        if (q.file != null) o.orgImg = s.upload("org", q.file, q.fileName);
        o.status = "1";
        o.updateTime = now;
        return ok("提交成功，请等待审核", null);
    }

    private Object collections(Req q) {
        User u = q.need();
        int type = q.i("type", 1), current = q.i("currentPage", 1);
        List<Collect> all = s.collects.stream().filter(c -> c.createUserId.equals(u.id) && c.type == type)
                .sorted(Comparator.comparingLong((Collect c) -> c.createTime).reversed()).collect(Collectors.toList());
        List<Map<String, Object>> list = slice(all, current, 10).stream().map(c -> {
            Map<String, Object> m = map("id", c.id, "createUserId", c.createUserId, "type", c.type, "targetId", c.targetId,
                    "createTime", c.createTime);
            if (type == 2) {
                Store.Shop shop = s.shop(c.targetId);
                m.putAll(map("shopId", shop.id, "name", shop.shopName, "logo", shop.shopLogo, "trademarkCount", s.shopTms(shop.id).size()));
            } else if (s.tm(c.targetId) != null) {
                Store.Tm t = s.tm(c.targetId);
                m.putAll(map("trademarkId", c.targetId, "shopId", t.shopId, "name", t.name, "logo", t.logo, "publishType", t.publishType));
            } else {
                Store.Patent p = s.patent(c.targetId);
                m.putAll(map("trademarkId", c.targetId, "name", p.name, "logo", p.imgUrl, "publishType", 1));
            }
            return m;
        }).collect(Collectors.toList());
        return ok(map("page", page(current, 10, all.size()), "list", list));
    }

    private Object collectTrademark(Req q) {
        User u = q.need();
        String id = q.p("trademarkId");
        if (s.tm(id) == null && s.patent(id) == null) throw fail("商标不存在");
        return toggle(u, 1, id, q.p("status").equals("add"), q.p("status").equals("del"));
    }

    private Object collectShop(Req q) {
        User u = q.need();
        if (s.shop(q.p("shopId")) == null) throw fail("店铺不存在");
        return toggle(u, 2, q.p("shopId"), q.p("type").equals("1"), q.p("type").equals("2"));
    }

    private Object toggle(User u, int type, String id, boolean add, boolean remove) {
        Collect c = s.collect(u.id, type, id);
        if (add) {
            if (c == null) {
                c = new Collect();
                c.id = s.nextId();
                c.createUserId = u.id;
                c.type = type;
                c.targetId = id;
                c.createTime = System.currentTimeMillis();
                s.collects.add(c);
            }
            return ok("收藏成功", null);
        }
        if (!remove) throw fail("参数错误");
        s.collects.remove(c);
        return ok("已取消收藏", null);
    }

    private List<Message> mine(User u) {
        return s.messages.stream().filter(m -> String.valueOf(m.userId).equals(u.id)).collect(Collectors.toList());
    }

    private Object messages(Req q) {
        String type = String.valueOf(q.i("type", 1));
        int current = q.i("currentPage", 1);
        List<Message> all = mine(q.need()).stream().filter(m -> type.equals(m.type))
                .sorted(Comparator.comparingLong((Message m) -> m.createTime).reversed()).collect(Collectors.toList());
        return ok(map("page", page(current, 10, all.size()), "unReadNum", all.stream().filter(m -> m.isRead == 0).count(),
                "list", slice(all, current, 10)));
    }
}
