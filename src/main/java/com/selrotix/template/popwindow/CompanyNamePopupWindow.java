/*
 * Offers three company pickers, each built on a RecyclerView list. The first shows
 * CompanyNameModel entries as a non-focusable drop-down under an anchor view. It reports the
 * tapped company's name, address and position through CompanyNameListener and then closes, and
 * setRealList can later swap in a new list and show it again. The other two show a titled bottom
 * sheet of park names or plain strings and report the tapped text and position through
 * CompanyInfoNameListener without closing. Item clicks call the listener with no null check, so
 * register it with setCompanyNameListenr or setCompanyInfoName before the user taps.
 */
package com.selrotix.template.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotix.core.utils.LogUtils;
import com.selrotix.template.R;
import com.selrotix.template.develop.personalcenter.adapter.CompanyNameAdapter;
import com.selrotix.template.develop.personalcenter.adapter.CompanyRealNameAdapter;
import com.selrotix.template.develop.personalcenter.model.CompanyNameModel;
import com.selrotix.template.develop.personalcenter.model.CompanyParkModel;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.ScreenUtils;
import com.selrotix.template.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class CompanyNamePopupWindow extends PopupWindow {
    private static final String TAG = "CompanyNamePopupWindow";
    /**
     * Backing list of the drop-down variant; setRealList replaces it.
     */
    private List<CompanyNameModel> companyRealList;
    private Context mContext;
    private CompanyRealNameAdapter adapter;
    /**
     * List view of the drop-down variant; only the first constructor assigns it.
     */
    private RecyclerView rvCompany;

    private CompanyInfoNameListener companyListener;
    private CompanyNameListener nameListener;

    /**
     * Drop-down variant: wraps its content and opens below v.
     */
    public CompanyNamePopupWindow(Context mContext, View v, List<CompanyNameModel> companyList) {
        this.mContext = mContext;
        companyRealList=companyList;
        View view = View.inflate(mContext, R.layout.pop_company_name, null);
        rvCompany = (RecyclerView) view.findViewById(R.id.rv_company_name);
        rvCompany.setLayoutManager(new LinearLayoutManager(mContext));
        rvCompany.addItemDecoration(new RecycleViewDivider(mContext, 0, 1, Color.parseColor("#eeeeee")));
        adapter = new CompanyRealNameAdapter(mContext, companyRealList);
        rvCompany.setAdapter(adapter);
        adapter.setOnItemClickListener(new CompanyRealNameAdapter.OnItemClickListener() {
            @Override
            public void ItemClick(int position) {
                // Reads from companyList captured at construction; after setRealList, the new
                // adapter's handler reads companyRealList instead.
                nameListener.getRealName(companyList.get(position).getCompany(), companyList.get(position).getAddress(),position);
                dismiss();
            }
        });


        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0xFFFFFF has a zero alpha byte, so this background is fully transparent and the layout
        // supplies the look.
        this.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        // 弹出窗体不获取焦点
        this.setFocusable(false);
        this.setOutsideTouchable(true);

        this.setContentView(view);
        // Opens the window below v, aligned with v's left edge.
        this.showAsDropDown(v);
        this.update();
    }

    /**
     * Park variant: shows name as the title and the ParkBean park names as the entries, at the
     * bottom of the screen.
     */
    public CompanyNamePopupWindow(Context context, String name, View v, List<CompanyParkModel.ParkBean> companyList) {
        this.mContext=context;
        // v is used as the parent for layout parameters but the view is not attached to it, and
        // the cast requires v to be a ViewGroup.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_company_name_park, (ViewGroup) v, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(name);
        TextView tvCancel = view.findViewById(R.id.tv_cancel_one);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView rvCompanyName = view.findViewById(R.id.rv_company_name);
        rvCompanyName.setLayoutManager(new LinearLayoutManager(mContext));
        rvCompanyName.addItemDecoration(new RecycleViewDivider(mContext, 0, 1, Color.parseColor("#eeeeee")));

        CompanyNameAdapter adapter = new CompanyNameAdapter(mContext, companyList);
        rvCompanyName.setAdapter(adapter);
        adapter.setOnItemClickListener(new CompanyNameAdapter.OnItemClickListener() {
            @Override
            public void ItemClick(int position) {
                // Reports the park name and position but leaves the window open; the cancel text
                // closes it.
                companyListener.getName(companyList.get(position).getParkName(),position);
            }
        });

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        this.setContentView(view);

        // Measures with UNSPECIFIED specs to get the content's natural height. For example, a 1920
        // px screen and a 700 px sheet give an offset of 1220, and all four values are written to
        // the log.
        if (Build.VERSION.SDK_INT == 24) {// Android 7.0 上按屏幕高度减去窗口高度来定位
            int screenHeight = ScreenUtils.getScreenHeight(mContext);
            int statusHeight = ScreenUtils.getStatusHeight(mContext);
            view.measure(0, 0);
            int windowHeight = view.getMeasuredHeight();
            int height = screenHeight - windowHeight ;
            LogUtils.e(TAG, "screenHeight-----" + screenHeight);
            LogUtils.e(TAG, "statusHeight-----" + statusHeight);
            LogUtils.e(TAG, "windowHeight-----" + windowHeight);
            LogUtils.e(TAG, "height-----" + height);
            this.showAtLocation(v,
                    Gravity.BOTTOM,
                    0,
                    height
            );
        } else {
            this.showAtLocation(v,
                    Gravity.BOTTOM,
                    0,
                    0
            );
        }
        this.update();

    }

    /**
     * String variant: the same sheet with data as the entries; isShowLine and possion go unchanged
     * to CompanyNameAdapter.
     */
    public CompanyNamePopupWindow(Context mContext, String hintName, View v, List<String> data, boolean isShowLine, int possion) {
        this.mContext=mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_company_name_park, (ViewGroup) v, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(hintName);
        TextView tvCancel = view.findViewById(R.id.tv_cancel_one);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView rvCompanyName = view.findViewById(R.id.rv_company_name);
        rvCompanyName.setLayoutManager(new LinearLayoutManager(mContext));
        rvCompanyName.addItemDecoration(new RecycleViewDivider(mContext, 0, 1, Color.parseColor("#eeeeee")));
        CompanyNameAdapter adapter = new CompanyNameAdapter(mContext, data, isShowLine, possion);
        rvCompanyName.setAdapter(adapter);
        adapter.setOnItemClickListener(new CompanyNameAdapter.OnItemClickListener() {
            @Override
            public void ItemClick(int position) {
                // Reports the tapped string itself and its position, and keeps the window open.
                companyListener.getName(data.get(position),position);
            }
        });

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        this.setContentView(view);

        // The same Android 7.0 bottom-offset calculation as in the park variant.
        if (Build.VERSION.SDK_INT == 24) {// Android 7.0 上按屏幕高度减去窗口高度来定位
            int screenHeight = ScreenUtils.getScreenHeight(mContext);
            int statusHeight = ScreenUtils.getStatusHeight(mContext);
            view.measure(0, 0);
            int windowHeight = view.getMeasuredHeight();
            int height = screenHeight - windowHeight ;
            LogUtils.e(TAG, "screenHeight-----" + screenHeight);
            LogUtils.e(TAG, "statusHeight-----" + statusHeight);
            LogUtils.e(TAG, "windowHeight-----" + windowHeight);
            LogUtils.e(TAG, "height-----" + height);
            this.showAtLocation(v,
                    Gravity.BOTTOM,
                    0,
                    height
            );
        } else {
            this.showAtLocation(v,
                    Gravity.BOTTOM,
                    0,
                    0
            );
        }
        this.update();

    }

    /**
     * Delegates unchanged to PopupWindow, so the constructors' calls behave as in the base class.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Meant for drop-down windows from the first constructor. Lists of more than four entries get
     * a fixed height of 180 dp, converted with AppUtil.dip2px, so five entries scroll inside 180
     * dp while three leave the height as it was. The layout params cast requires rvCompany's
     * parent to be a LinearLayout.
     */
    public void setRealList(ArrayList<CompanyNameModel> companyList,View v) {
        this.companyRealList = companyList;
        if (companyRealList != null && companyRealList.size() > 4) {
            if (rvCompany != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvCompany.getLayoutParams();
                layoutParams.height = AppUtil.dip2px(mContext, 180);
                rvCompany.setLayoutParams(layoutParams);
            }
        }
        // A fresh adapter bound to the new list, so clicks index companyRealList rather than the
        // constructor's list.
        adapter = new CompanyRealNameAdapter(mContext, companyRealList);
        adapter.setOnItemClickListener(new CompanyRealNameAdapter.OnItemClickListener() {
            @Override
            public void ItemClick(int position) {
                nameListener.getRealName(companyRealList.get(position).getCompany(), companyRealList.get(position).getAddress(),position);
                dismiss();
            }
        });
        rvCompany.setAdapter(adapter);
        // Anchors the window below v again after the list changes.
        this.showAsDropDown(v);
    }

    /**
     * Callback for the park and string variants, receiving the tapped text and its list position.
     */
    public interface CompanyInfoNameListener {
        void getName(String name,int position);
    }

    public void setCompanyInfoName(CompanyInfoNameListener listener) {
        this.companyListener = listener;
    }
    /**
     * Callback for the drop-down variant, receiving the company name, its address and the list
     * position.
     */
    public interface CompanyNameListener{
        void getRealName(String name,String address,int position);
    }
    public void setCompanyNameListenr(CompanyNameListener listener){
        this.nameListener = listener;
    }
}
