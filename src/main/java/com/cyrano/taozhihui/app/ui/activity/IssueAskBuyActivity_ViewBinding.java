/*
 * Connects IssueAskBuyActivity's layout to its fields and its click handler. Eight text and edit
 * views are assigned to the activity's fields, and the submit text plus eight row containers each
 * forward clicks to target.onClick, which must tell them apart by view id. The view references are
 * kept here so unbind can detach every listener and null every field it assigned; unbind works
 * once per binding.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;

@SuppressWarnings("ALL")
public class IssueAskBuyActivity_ViewBinding implements Unbinder {
    private IssueAskBuyActivity target;

    /**
     * One field per clickable view, held only so unbind can remove its listener; view2131296786
     * holds text_commit, which is also given to the activity, while the others hold row containers
     * reachable only through these fields.
     */
    private View view2131296786;
    private View view2131296674;
    private View view2131296675;
    private View view2131296677;
    private View view2131296676;
    private View view2131296678;
    private View view2131296681;
    private View view2131296680;
    private View view2131296679;

    @UiThread
    public IssueAskBuyActivity_ViewBinding(IssueAskBuyActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this constructor runs or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IssueAskBuyActivity_ViewBinding(final IssueAskBuyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // absent or the view has another type, so a layout change breaks here at bind time rather
        // than later.
        target.tv_issue_fl = Utils.findRequiredViewAsType(source, R.id.tv_issue_fl, "field 'tv_issue_fl'", TextView.class);
        target.tv_issue_gjz = Utils.findRequiredViewAsType(source, R.id.tv_issue_gjz, "field 'tv_issue_gjz'", TextView.class);
        target.tv_issue_ms = Utils.findRequiredViewAsType(source, R.id.tv_issue_ms, "field 'tv_issue_ms'", TextView.class);
        target.tv_issue_nx = Utils.findRequiredViewAsType(source, R.id.tv_issue_nx, "field 'tv_issue_nx'", TextView.class);
        target.tv_issue_lx = Utils.findRequiredViewAsType(source, R.id.tv_issue_lx, "field 'tv_issue_lx'", TextView.class);
        target.tv_issue_zs = Utils.findRequiredViewAsType(source, R.id.tv_issue_zs, "field 'tv_issue_zs'", TextView.class);
        target.et_issue_ys = Utils.findRequiredViewAsType(source, R.id.et_issue_ys, "field 'et_issue_ys'", EditText.class);
        target.tv_issue_yt = Utils.findRequiredViewAsType(source, R.id.tv_issue_yt, "field 'tv_issue_yt'", TextView.class);
        // text_commit is both a field and a click source, so it is found once as a plain View,
        // cast for the field, and then given the listener; the description string covers both uses
        // in any error message.
        view2131296786 = Utils.findRequiredView(source, R.id.text_commit, "field 'text_commit' and method 'onClick'");
        target.text_commit = Utils.castView(view2131296786, R.id.text_commit, "field 'text_commit'", TextView.class);
        // DebouncingOnClickListener drops a click that arrives before the main thread has run
        // again after an earlier one, and this flag is shared across all such listeners, so a
        // quick double tap on submit reaches onClick once.
        view2131296786.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The row containers have no field in the activity; only their click is wired, so the
        // activity's onClick receives the clicked row as p0 and must branch on its id.
        view2131296674 = Utils.findRequiredView(source, R.id.rl_issue_fl, "method 'onClick'");
        view2131296674.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296675 = Utils.findRequiredView(source, R.id.rl_issue_gjz, "method 'onClick'");
        view2131296675.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296677 = Utils.findRequiredView(source, R.id.rl_issue_ms, "method 'onClick'");
        view2131296677.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296676 = Utils.findRequiredView(source, R.id.rl_issue_lx, "method 'onClick'");
        view2131296676.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296678 = Utils.findRequiredView(source, R.id.rl_issue_nx, "method 'onClick'");
        view2131296678.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296681 = Utils.findRequiredView(source, R.id.rl_issue_zs, "method 'onClick'");
        view2131296681.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296680 = Utils.findRequiredView(source, R.id.rl_issue_yt, "method 'onClick'");
        view2131296680.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296679 = Utils.findRequiredView(source, R.id.rl_issue_ys, "method 'onClick'");
        view2131296679.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IssueAskBuyActivity target = this.target;
        // Reading and then clearing target first makes a repeated unbind throw instead of nulling
        // the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_issue_fl = null;
        target.tv_issue_gjz = null;
        target.tv_issue_ms = null;
        target.tv_issue_nx = null;
        target.tv_issue_lx = null;
        target.tv_issue_zs = null;
        target.et_issue_ys = null;
        target.tv_issue_yt = null;
        target.text_commit = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // into the activity even if they outlive this binding.
        view2131296786.setOnClickListener(null);
        view2131296786 = null;
        view2131296674.setOnClickListener(null);
        view2131296674 = null;
        view2131296675.setOnClickListener(null);
        view2131296675 = null;
        view2131296677.setOnClickListener(null);
        view2131296677 = null;
        view2131296676.setOnClickListener(null);
        view2131296676 = null;
        view2131296678.setOnClickListener(null);
        view2131296678 = null;
        view2131296681.setOnClickListener(null);
        view2131296681 = null;
        view2131296680.setOnClickListener(null);
        view2131296680 = null;
        view2131296679.setOnClickListener(null);
        view2131296679 = null;
    }
}
