/*
 * Shows the contract images named in the comma-separated "contractUrl" extra as a horizontal list
 * and opens a pop-up window for a tapped entry. initView sets up the toolbar and splits the extra
 * into contactList, then calls initData. initData builds the RecyclerView and an adapter over that
 * same list and registers a tap handler. Each tap creates a new ImagePopWindow for the tapped
 * entry, with a close listener that dismisses the current window.
 */
package com.selrotix.template.develop.order.orderdetail.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.order.orderdetail.view.adapter.CheckContractAdapter;
import com.selrotix.template.popwindow.ImagePopWindow;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.SpacesItemDecoration;

import java.util.ArrayList;

/**
 * 查看合同
 */
public class CheckContractActivity extends HttpActivity {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    /**
     * Holds one entry per comma-separated part of the extra; for example, "a.jpg,b.jpg" gives two
     * entries. The list stays empty when the extra is missing or empty.
     */
    private ArrayList<String> contactList;
    private String contractUrl;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Replaced on every tap, so the field always refers to the most recently created window.
     */
    private ImagePopWindow popWindow;
    private View.OnClickListener imageClickListener;
    private CheckContractAdapter checkContractAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_contract;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("查看合同");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        contactList = new ArrayList<>();
        contractUrl = getIntent().getStringExtra("contractUrl");
        // An absent or empty extra leaves the list empty instead of adding one blank entry;
        // String.split also drops trailing empties, so "a,b," yields two entries.
        if (contractUrl != null && !"".equals(contractUrl)) {
            String[] strs = contractUrl.split(",");
            for (int i = 0; i < strs.length; i++) {
                contactList.add(strs[i]);
            }
        }
        // Runs after the list is filled, so the adapter starts with every entry and needs no
        // change notification.
        initData();
    }

    private void initData() {
        //设置分割线
        SpacesItemDecoration decoration = new SpacesItemDecoration(16);
        rvContact.addItemDecoration(decoration);
        // Lays the images out in a single horizontal row.
        rvContact.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        checkContractAdapter = new CheckContractAdapter(contactList, getApplicationContext());
        rvContact.setAdapter(checkContractAdapter);
        checkContractAdapter.setOnItemClickListener(new CheckContractAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                    // The listener reads the popWindow field when clicked, so it dismisses
                    // whichever window was created last.
                    imageClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popWindow.dismiss();
                        }
                    };
                    // The position indexes contactList, which is the same list the adapter
                    // displays.
                    popWindow = new ImagePopWindow(CheckContractActivity.this, parent, contactList.get(position), imageClickListener);
            }
        });
    }

}
