/*
 * Form screen for publishing or updating an ask-buy entry. Text fields are edited on the
 * "/issue/ask/buy/edit" screen and come back through onActivityResult, while the budget is typed
 * inline. Two dialogs with checkable grids pick categories and deal types, and two single-column
 * pickers pick the count and the year. initData must inject, then run initPickerView, which builds
 * the menu lists, then fillViewData, which pre-fills the form from askBuyInfo. Selections live in
 * fields (content_* strings, comma-separated 1-based index strings, and 1-based ints with -1 for
 * unset), which requestData checks in turn and sends with the saved token and id.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.AskBuyService;
import com.cyrano.taozhihui.app.data.entity.buy.AskBuyDetailsData;
import com.cyrano.taozhihui.app.data.entity.user.AskBuyInfo;
import com.cyrano.taozhihui.app.widget.MultipleMenuDialog;
import com.cyrano.taozhihui.mvp.model.entity.MenuType;
import com.cyrano.taozhihui.mvp.ui.adapter.MultiMenuTypeAdapter;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

@Route(path = "/issue/ask/buy")
public class IssueAskBuyActivity extends MainSupportActivity implements View.OnClickListener {

    @BindView(R.id.tv_issue_gjz)
    TextView tv_issue_gjz;

    @BindView(R.id.tv_issue_yt)
    TextView tv_issue_yt;

    @BindView(R.id.et_issue_ys)
    EditText et_issue_ys;

    @BindView(R.id.tv_issue_fl)
    TextView tv_issue_fl;

    @BindView(R.id.tv_issue_lx)
    TextView tv_issue_lx;

    @BindView(R.id.tv_issue_zs)
    TextView tv_issue_zs;

    @BindView(R.id.tv_issue_nx)
    TextView tv_issue_nx;

    @BindView(R.id.tv_issue_ms)
    TextView tv_issue_ms;

    @BindView(R.id.text_commit)
    TextView text_commit;

    private OptionsPickerView typesOptions;
    private OptionsPickerView yearsOptions;
    private OptionsPickerView dealsOptions;
    private OptionsPickerView numsOptions;

    /**
     * Adapters and dialogs are created lazily the first time each dialog opens. resetType and
     * resetDeals dereference the adapters, so they can only run after that.
     */
    private MultiMenuTypeAdapter typeAdapter;
    private MultiMenuTypeAdapter dealsAdapter;

    private MultipleMenuDialog mTypeDialog;
    private MultipleMenuDialog mDealsDialog;

    /**
     * One MenuType per string of types or deals, in the same order, so list index i is stored as
     * position i + 1.
     */
    private ArrayList<MenuType> typesList;
    private ArrayList<MenuType> dealsList;

    /**
     * Each constant is both the request code and the "type" extra passed to the edit screen.
     * onActivityResult expects the edit screen to return the same constant as its result code.
     */
    public static final int ISSUE_GJZ = 201;
    public static final int ISSUE_YT = 202;
    public static final int ISSUE_YS = 203;
    public static final int ISSUE_FL = 204;
    public static final int ISSUE_LX = 205;
    public static final int ISSUE_ZS = 206;
    public static final int ISSUE_NX = 207;
    public static final int ISSUE_MS = 208;

    /**
     * Current field values. They stay null until the edit screen, the TextWatcher or fillViewData
     * sets them, and requestData rejects null or empty.
     */
    private String content_gjz;
    private String content_yt;
    private String content_ys;
    private String content_fl;
    private String content_lx;
    private String content_zs;
    private String content_nx;
    private String content_ms;

    /**
     * Set by ARouter injection from the "askBuyInfo" extra. When it carries an id, the form edits
     * that entry instead of starting blank.
     */
    AskBuyInfo askBuyInfo;

    /**
     * Stays empty for a new entry and takes askBuyInfo.id in fillViewData. It is sent with every
     * submit either way.
     */
    private String id = "";

    /**
     * The strings are resolved through the application context while the activity instance is
     * being constructed, so that context must already exist. Array order defines stored positions:
     * types[0] is sent as 1.
     */
    private String[] types = {
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_01),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_02),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_03),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_04),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_05),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_06),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_07),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_08),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_09),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_10),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_11),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_12),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_13),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_14),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_15),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_16),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_17),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_18),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_19),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_20),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_21),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_22),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_23),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_24),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_25),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_26),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_27),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_28),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_29),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_30),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_31),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_32),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_33),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_34),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_35),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_36),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_37),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_38),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_39),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_40),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_41),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_42),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_43),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_44),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_45),
    };

    /**
     * An index into years plus one becomes yearsPos, and fillViewData subtracts one to map a
     * stored value back to its label.
     */
    private String[] years = {
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_recent_3_years),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_recent_5_years),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_recent_10_years),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_before_10_years)
    };

    /**
     * Labels for the deal-type grid, and the index source for dealsPos.
     */
    private String[] deals = {
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_num),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_en),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_ch),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_num_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_en_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_ch_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_other)
    };

    /**
     * Rows of the count picker, and the index source for numsPos.
     */
    private String[] nums = {
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_1),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_2),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_3),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_4),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_4_up)
    };

    /**
     * -1 and "" mean nothing chosen, and requestData blocks submission on either. Picked values
     * are 1-based, for example "1,3" for dealsPos or 2 for numsPos.
     */
    private int yearsPos = -1;
    private String dealsPos = "";
    private int numsPos = -1;
    private String typesPos = "";

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_issue_ask_buy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must come first so askBuyInfo is set before fillViewData reads it.
        // initPickerView must precede fillViewData because it creates typesList and dealsList,
        // which fillViewData indexes.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initPickerView();
        fillViewData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode, not requestCode, so the returned code alone picks the field.
        // For example, a return with ISSUE_MS and a "content" extra replaces content_ms and its
        // label.
        switch (resultCode) {
            case ISSUE_GJZ:
                content_gjz = data.getStringExtra("content");
                tv_issue_gjz.setText(content_gjz);
                break;

            case ISSUE_YT:
                content_yt = data.getStringExtra("content");
                tv_issue_yt.setText(content_yt);
                break;

            // Only the stored value changes here; et_issue_ys keeps whatever it shows.
            case ISSUE_YS:
                content_ys = data.getStringExtra("content");
                break;

            case ISSUE_FL:
                content_fl = data.getStringExtra("content");
                tv_issue_fl.setText(content_fl);
                break;

            case ISSUE_LX:
                content_lx = data.getStringExtra("content");
                tv_issue_lx.setText(content_lx);
                break;

            case ISSUE_ZS:
                content_zs = data.getStringExtra("content");
                tv_issue_zs.setText(content_zs);
                break;

            case ISSUE_NX:
                content_nx = data.getStringExtra("content");
                tv_issue_nx.setText(content_nx);
                break;

            case ISSUE_MS:
                content_ms = data.getStringExtra("content");
                tv_issue_ms.setText(content_ms);
                break;

            // Any other result code, such as a plain cancel, leaves the form untouched.
            default:
                break;
        }
    }

    @OnClick({R.id.text_commit, R.id.rl_issue_gjz, R.id.rl_issue_yt, R.id.rl_issue_fl, R.id.rl_issue_lx,
            R.id.rl_issue_zs, R.id.rl_issue_nx, R.id.rl_issue_ms, R.id.rl_issue_ys})
    @Override
    public void onClick(View v) {
        // rl_issue_ys is bound but has no case, so tapping it does nothing here; the budget is
        // typed straight into et_issue_ys.
        switch (v.getId()) {
            case R.id.text_commit:
                requestData();
                break;

            case R.id.rl_issue_gjz:
                // The current text is passed along so the edit screen can show it, and the request
                // code equals the field constant.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/issue/ask/buy/edit").withInt("type", ISSUE_GJZ)
                        .withString("content", content_gjz).navigation(this, ISSUE_GJZ);
                break;

            case R.id.rl_issue_yt:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/issue/ask/buy/edit").withInt("type", ISSUE_YT)
                        .withString("content", content_yt).navigation(this, ISSUE_YT);
                break;

            case R.id.rl_issue_fl:
                showTypesDialog();
                break;

            case R.id.rl_issue_lx:
                showDealsDialog();
                break;

            case R.id.rl_issue_zs:
                // numsOptions and yearsOptions exist from initPickerView onward, and their
                // listeners write numsPos and yearsPos.
                numsOptions.show();
                break;

            case R.id.rl_issue_nx:
                yearsOptions.show();
                break;

            case R.id.rl_issue_ms:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/issue/ask/buy/edit").withInt("type", ISSUE_MS)
                        .withString("content", content_ms).navigation(this, ISSUE_MS);
                break;
        }
    }

    private void fillTypes() {
        // Builds a fresh list with every item unchecked. It is called once from initPickerView,
        // before any adapter takes the list.
        typesList = new ArrayList<>();
        for (String name : types) {
            MenuType type = new MenuType();
            type.name = name;
            type.isChecked = false;
            typesList.add(type);
        }
    }

    private void fillDeals() {
        dealsList = new ArrayList<>();
        for (String name : deals) {
            MenuType type = new MenuType();
            type.name = name;
            type.isChecked = false;
            dealsList.add(type);
        }
    }

    private void initPickerView() {
        numsOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the chosen row index and is stored 1-based, so the first row gives
                // numsPos 1, and the label shows that row's text.
                String type = nums[options1];
                numsPos = options1 + 1;
                tv_issue_zs.setText(type);
            }
        }).build();
        // The rows come from nums in array order, so a row index matches an index into nums.
        numsOptions.setPicker(Arrays.asList(nums));

        yearsOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The same mapping applies to years: picking the third row, index 2, gives
                // yearsPos 3.
                String type = years[options1];
                yearsPos = options1 + 1;
                tv_issue_nx.setText(type);
            }
        }).build();
        yearsOptions.setPicker(Arrays.asList(years));

        fillTypes();

        fillDeals();

        // A cleared field clears content_ys too, so the budget check sees it missing.
        et_issue_ys.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                content_ys = s.toString();
            }
        });
    }

    private void showTypesDialog() {
        // The dialog is built once. Later taps re-show it, and the checks in typesList carry over
        // between openings.
        if (mTypeDialog == null) {
            mTypeDialog = new MultipleMenuDialog(this, R.style.CommonDialog,
                    R.layout.dialog_layout_recyclerview);
            RecyclerView recyclerView = (RecyclerView) mTypeDialog.getContentView().findViewById(R.id.recyclerView);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(layoutManager);

            // The adapter is given typesList itself, so its toggles change the same MenuType
            // objects that setTypeTextView reads.
            typeAdapter = new MultiMenuTypeAdapter(R.layout.item_menu_round,
                    typesList);
            // A tap flips isChecked and redraws only that cell. typesPos and the label change only
            // when the positive button is pressed.
            typeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    ((MenuType) adapter.getData().get(position)).isChecked =
                            !((MenuType) adapter.getData().get(position)).isChecked;
                    adapter.notifyItemChanged(position);
                }
            });
            recyclerView.setAdapter(typeAdapter);

            // The negative button clears all checks, typesPos and the label. This dialog does not
            // dismiss itself here.
            mTypeDialog.setNegativeButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetType();
                }
            });
            // The positive button commits the current checks to typesPos and the label, then
            // closes the dialog.
            mTypeDialog.setPositiveButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTypeTextView();
                    mTypeDialog.dismiss();
                }
            });
        }
        mTypeDialog.show();
    }

    private void showDealsDialog() {
        if (mDealsDialog == null) {
            mDealsDialog = new MultipleMenuDialog(this, R.style.CommonDialog,
                    R.layout.dialog_layout_recyclerview);
            RecyclerView recyclerView = (RecyclerView) mDealsDialog.getContentView().findViewById(R.id.recyclerView);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(layoutManager);

            dealsAdapter = new MultiMenuTypeAdapter(R.layout.item_menu_round,
                    dealsList);
            dealsAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    ((MenuType) adapter.getData().get(position)).isChecked =
                            !((MenuType) adapter.getData().get(position)).isChecked;
                    adapter.notifyItemChanged(position);
                }
            });
            recyclerView.setAdapter(dealsAdapter);

            // Unlike the types dialog, the negative button here resets and also closes the dialog.
            mDealsDialog.setNegativeButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetDeals();
                    mDealsDialog.dismiss();
                }
            });
            mDealsDialog.setPositiveButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        setDealsTextView();
                        mDealsDialog.dismiss();
                }
            });
        }
        mDealsDialog.show();
    }

    /**
     * Builds the label from the checked names and dealsPos from their 1-based indices. For
     * example, checking items at indices 0 and 2 gives dealsPos "1,3". If nothing is checked, the
     * label falls back to issue_ask_buy_multi_des and dealsPos is cleared.
     */
    private void setDealsTextView() {
        // sb collects the checked names and sb2 their 1-based positions, each followed by a comma.
        // The trailing comma is removed afterwards.
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        String temp = getResources().getString(R.string.issue_ask_buy_multi_des);
        // If dealsList is null or empty, only the label is reset and dealsPos keeps its previous
        // value.
        if (dealsList != null && dealsList.size() > 0) {

            for (int i = 0; i < dealsList.size(); i++) {
                MenuType type = dealsList.get(i);
                if (type.isChecked) {
                    sb.append(type.name);
                    sb.append(",");

                    sb2.append(i + 1);
                    sb2.append(",");
                }
            }
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.deleteCharAt(sb.length() - 1);
                temp = sb.toString();
            }

            if (!TextUtils.isEmpty(sb2.toString())) {
                sb2.deleteCharAt(sb2.length() - 1);
            }
            dealsPos = sb2.toString();
        }
        tv_issue_lx.setText(temp);
    }

    /**
     * Clears every check, then dealsPos and the label.
     */
    private void resetDeals() {
        // dealsAdapter must already exist, and it does, since this runs only from the deals
        // dialog's negative button.
        for (MenuType type : dealsList) {
            type.isChecked = false;
        }
        dealsAdapter.notifyDataSetChanged();
        dealsPos = "";
        setDealsTextView();
    }

    /**
     * Mirrors setDealsTextView for typesList and typesPos, with a literal placeholder as the empty
     * label. With nothing checked, typesPos is cleared.
     */
    private void setTypeTextView() {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        String temp = "可多选";
        // If typesList is null or empty, typesPos keeps its previous value and the label shows the
        // placeholder.
        if (typesList != null && typesList.size() > 0) {

            for (int i = 0; i < typesList.size(); i++) {
                MenuType type = typesList.get(i);
                if (type.isChecked) {
                    sb.append(type.name);
                    sb.append(",");

                    sb2.append(i + 1);
                    sb2.append(",");
                }
            }

            if (!TextUtils.isEmpty(sb.toString())) {
                sb.deleteCharAt(sb.length() - 1);
                temp = sb.toString();
            }

            if (!TextUtils.isEmpty(sb2.toString())) {
                sb2.deleteCharAt(sb2.length() - 1);
            }
            typesPos = sb2.toString();
        }
        tv_issue_fl.setText(temp);
    }

    /**
     * Clears every check, then typesPos and the label, as resetDeals does.
     */
    private void resetType() {
        for (MenuType type : typesList) {
            type.isChecked = false;
        }
        typeAdapter.notifyDataSetChanged();
        typesPos = "";
        setTypeTextView();
    }

    private void requestData() {
        // The token comes from shared preferences under "TOKEN". An empty one sends the user to
        // login and keeps the form state for later.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");

        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login").navigation();
            return;
        }

        // The checks run in a fixed order, and the first missing value shows its own toast and
        // stops the submit, so the user sees one message at a time.
        if (TextUtils.isEmpty(content_gjz)) {
            ToastUtils.showShortToast(R.string.text_my_input_keywords);
            return;
        }

        if (TextUtils.isEmpty(content_yt)) {
            ToastUtils.showShortToast(R.string.text_toast_input_brand_use);
            return;
        }

        if (TextUtils.isEmpty(content_ys)) {
            ToastUtils.showShortToast(R.string.text_toast_input_brand_budget);
            return;
        }

        if (TextUtils.isEmpty(content_ms)) {
            ToastUtils.showShortToast(R.string.text_toast_input_brand_des);
            return;
        }

        if (TextUtils.isEmpty(typesPos)) {
            ToastUtils.showShortToast(R.string.text_toast_input_brand_classify);
            return;
        }

        if (TextUtils.isEmpty(dealsPos)) {
            ToastUtils.showShortToast(R.string.text_toast_input_brand_type);
            return;
        }

        // -1 is the unset sentinel from the field declarations, so a picker must be used, or
        // fillViewData must fill the field, before submitting.
        if (numsPos == -1) {
            ToastUtils.showShortToast(R.string.text_toast_input_brand_nums);
            return;
        }

        if (yearsPos == -1) {
            ToastUtils.showShortToast(R.string.text_toast_input_brand_year);
            return;
        }

        // The id is empty for a new entry. Positions go out as strings, for example typesPos
        // "1,3", numsPos 2 as "2" and yearsPos 4 as "4".
        NetWorkManager.create("http://app.example/", AskBuyService.class)
                .UpdateAskBuyDetailsData(id, content_gjz, content_yt, content_ys, "" + typesPos,
                        "" + dealsPos, "" + numsPos, "" + yearsPos, content_ms, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<AskBuyDetailsData>() {

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and told in a toast; the user stays on the form.
                        timber.log.Timber.d("onError=" + e);
                        ToastUtils.showShortToast("请求失败，请稍后重试");
                    }

                    @Override
                    public void onNext(AskBuyDetailsData entity) {
                        // Status 1 shows the success toast, returns result code 200 to the caller
                        // and finishes. For every response, entity.msg is shown afterwards as
                        // well.
                        if (entity.status == 1) {
                            ToastUtils.showShortToast(R.string.text_toast_commit_wait);
                            setResult(200);
                            finish();
                        }
                        ToastUtils.showShortToast(entity.msg);
                    }
                });
    }

    private void fillViewData() {
        // Without an id the form stays blank, and the -1 and "" sentinels stay in place.
        if (askBuyInfo == null || askBuyInfo.id == null) {
            return;
        }

        id = askBuyInfo.id;

        if (askBuyInfo.keyWord != null) {
            tv_issue_gjz.setText(askBuyInfo.keyWord);
            content_gjz = askBuyInfo.keyWord;
        }

        if (askBuyInfo.brandUse != null) {
            tv_issue_yt.setText(askBuyInfo.brandUse);
            content_yt = askBuyInfo.brandUse;
        }

        if (askBuyInfo.budget != null) {
            // setText also fires the TextWatcher, which writes the same text into content_ys.
            et_issue_ys.setText(askBuyInfo.budget);
            content_ys = askBuyInfo.budget;
        }

        // stored positions are 1-based, comma separated
        if (askBuyInfo.brandCategoryId != null) {
            // For example, "1,3" checks typesList entries 0 and 2, then setTypeTextView rebuilds
            // typesPos as "1,3" along with the label. Adapters created later take these same
            // lists, so the dialogs open showing the checks.
            String[] temp = askBuyInfo.brandCategoryId.split(",");
            for (String s : temp) {
                typesList.get(Integer.parseInt(s) - 1).isChecked = true;
            }
            setTypeTextView();
        }

        if (askBuyInfo.brandType != null) {
            String[] temp = askBuyInfo.brandType.split(",");
            for (String s : temp) {
                // The same parsing and rebuild apply to brandType, dealsList and dealsPos.
                dealsList.get(Integer.parseInt(s) - 1).isChecked = true;
            }
            setDealsTextView();
        }

        if (askBuyInfo.brandNumberWords != null) {
            // The label joins the names of every listed position, but numsPos keeps only the last
            // one parsed. For example, "2" gives numsPos 2 and the label nums[1].
            String[] temp = askBuyInfo.brandNumberWords.split(",");
            StringBuilder sb = new StringBuilder();
            for (String s : temp) {
                int pos = Integer.parseInt(s) - 1;
                numsPos = pos + 1;
                sb.append(nums[pos]);
                sb.append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            tv_issue_zs.setText(sb.toString());
        }

        if (askBuyInfo.brandRegYear != null) {
            // A single 1-based value, so "3" gives yearsPos 3 and the label years[2].
            int pos = Integer.parseInt(askBuyInfo.brandRegYear) - 1;
            yearsPos = pos + 1;
            tv_issue_nx.setText(years[pos]);
        }

        // The description fills both the label and content_ms, so a loaded entry passes the
        // description check without another edit.
        if (askBuyInfo.details != null) {
            tv_issue_ms.setText(askBuyInfo.details);
            content_ms = askBuyInfo.details;
        }
    }

}
