/*
 * Hosts a three-step registration flow whose steps are fragments in fl_register_content.
 * addFragment switches steps by hiding the current fragment and showing the one tagged with the
 * target's simple class name, creating it on first use. It also sets the toolbar and background
 * for that step. currentFragment drives both back paths: step one exits, step two returns to one
 * and step three returns to two. The phone, invite code and userid fields are exposed through
 * getters and setters for the steps to share.
 */
package com.selrotix.template.develop.login.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.login.view.fragment.RegisterFragmentStepOne;
import com.selrotix.template.develop.login.view.fragment.RegisterFragmentStepThree;
import com.selrotix.template.develop.login.view.fragment.RegisterFragmentStepTwo;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.utils.StatusBarUtils;

public class RegisterActivity extends HttpActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.iv_register_bg)
    ImageView ivRegisterBg;
    @BindView(R.id.fl_register_content)
    FrameLayout mFlContent;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;

    protected FragmentManager fm;
    /**
     * Same eleven-digit pattern as QuickLoginActivity: a 1 followed by ten digits.
     */
    public static final String mobile = "^1\\d{10}$";
    /**
     * Set only by addFragment; the back handlers check its class to decide which step to show.
     */
    public Fragment currentFragment;

    private String phone = "";
    private String inviteCode = "";
    private String userid;//来自 intent 的邀请码

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }


    @Override
    protected void initView() {
        // Null when the extra is absent.
        userid = getIntent().getStringExtra("inviteCode");
        fm = getSupportFragmentManager();
        initListener();
        // Registration always starts on step one.
        addFragment(RegisterFragmentStepOne.class);
        StatusBarUtils.setStatusBar(this, false, false, false);
    }

    private void initListener() {
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors onBackPressed, except that on step one the screen finishes directly.
                if (currentFragment instanceof RegisterFragmentStepOne) {
                    finish();
                } else if (currentFragment instanceof RegisterFragmentStepTwo) {
                    addFragment(RegisterFragmentStepOne.class);
                } else if (currentFragment instanceof RegisterFragmentStepThree) {
                    addFragment(RegisterFragmentStepTwo.class);
                }
            }
        });
        // The subtitle is visible only on step three. It leaves the flow with the same routing as
        // QuickLoginActivity's default login branch: the park choice screen, a plain close, or
        // MainActivity.
        toolbarSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (!(boolean) SharedPreferencesUtils.get(RegisterActivity.this, "choose_park", false)) {
                    intent = new Intent(RegisterActivity.this, OfficeIsParkOrNotActivity.class);

                } else {
                    if (!PhoneLoginActivity.instance.isFirstIn) {
                        finish();
                        PhoneLoginActivity.instance.finish();
                        return;
                    }
                    intent = new Intent(RegisterActivity.this, MainActivity.class);
                }
                startActivity(intent);
                finish();
                PhoneLoginActivity.instance.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // On step one the default behaviour finishes the activity; later steps go back one step
        // instead of leaving.
        if (currentFragment instanceof RegisterFragmentStepOne) {
            super.onBackPressed();
        } else if (currentFragment instanceof RegisterFragmentStepTwo) {
            addFragment(RegisterFragmentStepOne.class);
        } else if (currentFragment instanceof RegisterFragmentStepThree) {
            addFragment(RegisterFragmentStepTwo.class);
        }
    }

    /**
     * Step one uses register_bg with no subtitle. Steps two and three use register_bg_2, and only
     * step three, or any other class passed in, shows the subtitle. Moving between steps hides
     * fragments rather than removing them, so a revisited step keeps what was typed in it.
     */
    public void addFragment(Class<? extends Fragment> clazz) {
        if (clazz == RegisterFragmentStepOne.class) {
            toolbarBack.setVisibility(View.VISIBLE);
            toolbarSubtitle.setVisibility(View.GONE);
            ivRegisterBg.setImageResource(R.mipmap.register_bg);

        } else if (clazz == RegisterFragmentStepTwo.class) {
            toolbarBack.setVisibility(View.VISIBLE);
            toolbarSubtitle.setVisibility(View.GONE);
            ivRegisterBg.setImageResource(R.mipmap.register_bg_2);
        } else {
            toolbarBack.setVisibility(View.VISIBLE);
            toolbarSubtitle.setVisibility(View.VISIBLE);
            ivRegisterBg.setImageResource(R.mipmap.register_bg_2);
        }
        FragmentTransaction ft = fm.beginTransaction();
        if (clazz == null) return;
        // Steps are tagged with their simple class name when added, so this finds an existing
        // instance.
        Fragment fragment = fm.findFragmentByTag(clazz.getSimpleName());
        if (currentFragment != null) {
            // Asking for the step already shown commits nothing, although the toolbar and
            // background were already set above.
            if (fragment == currentFragment) return;
            ft.hide(currentFragment);
        } else {
            // After recreation, restored steps are not tracked yet; hide the other steps.
            for (Fragment f : fm.getFragments()) {
                // Only fragments in this container are hidden, and the fragment about to be shown
                // is left alone.
                if (f != fragment && f.getId() == R.id.fl_register_content) {
                    ft.hide(f);
                }
            }
        }
        if (fragment != null) {
            ft.show(fragment);
        } else {
            try {
                // newInstance needs a public no-argument constructor. If it throws, the trace is
                // printed, only the hide is committed and currentFragment ends up null.
                fragment = clazz.newInstance();
                ft.add(R.id.fl_register_content, fragment, clazz.getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ft.commit();
        currentFragment = fragment;
    }

}
