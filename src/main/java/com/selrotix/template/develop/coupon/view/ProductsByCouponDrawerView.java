/*
 * Side panel for filtering by brand and category, each shown in a three-column grid with its own
 * adapter. setData fills both lists, setPreSelect marks items from comma-separated id strings,
 * reset clears the marks, and confirm reads the selected ids back from the adapters and passes
 * them to OnOKClickListener. brandData and categoryData stay null until setData runs, so setData
 * must come before setPreSelect.
 */
package com.selrotix.template.develop.coupon.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotix.template.R;
import com.selrotix.template.develop.coupon.adapter.ProductsByCouponDrawerAdapter;
import com.selrotix.template.develop.coupon.model.ProductsByCouponConfigModel;
import com.selrotix.template.develop.coupon.model.ProductsByCouponDrawerBean;
import com.selrotix.template.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类条件筛选View
 */
public class ProductsByCouponDrawerView extends LinearLayout {

    LinearLayout llContainer;
    RecyclerView rcvBand;
    RecyclerView rcvClassify;
    TextView tvReset;
    TextView tvConfirm;

    ProductsByCouponDrawerAdapter bradnChooseAdapter;
    ProductsByCouponDrawerAdapter categoryChooseAdapter;

    //数据集合
    List<ProductsByCouponDrawerBean> brandData;
    List<ProductsByCouponDrawerBean> categoryData;

    public ProductsByCouponDrawerView(Context context) {
        super(context);
        init();
    }

    public ProductsByCouponDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductsByCouponDrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_drawerclassify, this);
        llContainer = view.findViewById(R.id.ll_container);
        rcvBand = view.findViewById(R.id.rcv_brand);
        rcvClassify = view.findViewById(R.id.rcv_classify);
        tvReset = view.findViewById(R.id.tv_reset);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        // Pads the top by the status bar height so the first rows start below the status bar.
        llContainer.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);


        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing. The brand ids go in the first
                // argument and the category ids in the second.
                if (onOKClickListener != null) {
                    String category = categoryChooseAdapter.getSelecedIds();
                    String brand = bradnChooseAdapter.getSelecedIds();
                    onOKClickListener.onSelectedChoose(brand, category);
                }
            }
        });


        tvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reSet();
            }
        });

        rcvBand.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rcvClassify.setLayoutManager(new GridLayoutManager(getContext(), 3));
        bradnChooseAdapter = new ProductsByCouponDrawerAdapter();
        categoryChooseAdapter = new ProductsByCouponDrawerAdapter();
        rcvBand.setAdapter(bradnChooseAdapter);
        rcvClassify.setAdapter(categoryChooseAdapter);
    }


    /**
     * Clears the marks in both adapters only; the listener hears nothing until confirm is tapped.
     */
    public void reSet() {
        bradnChooseAdapter.reSet();
        categoryChooseAdapter.reSet();

    }


    /**
     * listBean and both of its lists must be non-null. The new lists hold the same bean objects
     * the adapters show, so setPreSelect can change selection on them in place.
     */
    public void setData(ProductsByCouponConfigModel.ListBean listBean) {
        brandData = new ArrayList<>();
        categoryData = new ArrayList<>();
        for (int i = 0; i < listBean.getBrand().size(); i++) {
            ProductsByCouponDrawerBean productsByCouponDrawerBean = listBean.getBrand().get(i);
            brandData.add(productsByCouponDrawerBean);
        }

        for (int i = 0; i < listBean.getCategory().size(); i++) {
            ProductsByCouponDrawerBean productsByCouponDrawerBean = listBean.getCategory().get(i);
            categoryData.add(productsByCouponDrawerBean);
        }
        bradnChooseAdapter.setNewInstance(brandData);
        categoryChooseAdapter.setNewInstance(categoryData);
    }

    /**
     * 设置预选中项
     *
     * @param preBrandIds    逗号分隔的品牌id
     * @param preCategoryIds 逗号分隔的分类id
     */
    public void setPreSelect(String preBrandIds, String preCategoryIds) {
        // A null or empty string leaves that group untouched. Otherwise each item is rewritten,
        // selected exactly when its getCategoryId value matches one of the ids: "3,7" over items
        // 3, 5 and 7 selects 3 and 7 and clears 5. Matching is exact, so " 7" would not match.
        if (!TextUtils.isEmpty(preBrandIds)) {
            String ids[] = preBrandIds.split(",");
            for (int j = 0; j < brandData.size(); j++) {
                boolean selected = false;
                for (int i = 0; i < ids.length; i++) {
                    if (ids[i].equals(brandData.get(j).getCategoryId())) {
                        selected = true;
                    }
                }
                brandData.get(j).setSelected(selected);
            }
        }
        if (!TextUtils.isEmpty(preCategoryIds)) {
            String ids[] = preCategoryIds.split(",");
            for (int j = 0; j < categoryData.size(); j++) {
                boolean selected = false;
                for (int i = 0; i < ids.length; i++) {
                    if (ids[i].equals(categoryData.get(j).getCategoryId())) {
                        selected = true;
                    }
                }
                categoryData.get(j).setSelected(selected);
            }
        }
        // The flags were changed in place, so both grids are redrawn in full.
        bradnChooseAdapter.notifyDataSetChanged();
        categoryChooseAdapter.notifyDataSetChanged();
    }

    OnOKClickListener onOKClickListener;

    public void setOnOKClickListener(OnOKClickListener onOKClickListener) {
        this.onOKClickListener = onOKClickListener;
    }

    public interface OnOKClickListener {
        public void onSelectedChoose(String selectedId, String types);
    }
}
