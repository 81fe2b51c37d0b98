/*
 * Renders one backlog card on the home screen from a BacklogListBean: a greeting line, the backlog
 * title and a button that opens the matching module screen. getInstance stores the bean in a field
 * and in the arguments bundle. onCreate reads it back from the arguments, so a card the system
 * recreates still finds it. onCreateView picks a morning or afternoon greeting from the current
 * clock and fills the texts. It then wires the button to switch on the bean's target module and
 * target type. A card built without a bean shows only the layout's own texts and has a dead
 * button.
 */
package com.selrotix.template.develop.main.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selrotix.template.R;
import com.selrotix.template.develop.main.model.BackLogModel;
import com.selrotix.template.develop.order.view.activity.MyAllPartOrderListActivity;
import com.selrotix.template.develop.order.view.activity.MyDecorationOrderListActivity;
import com.selrotix.template.develop.order.view.activity.OfficeProcirementOrderListActivity;
import com.selrotix.template.develop.product.activity.CommonModuleNewActivity;
import com.selrotix.template.develop.waterandelec.view.activity.WaterAndElectricTop;
import com.selrotix.template.utils.AppUtil;

import java.util.Calendar;

public class SimpleCardFragment extends Fragment {

    private BackLogModel.BacklogListBean backLogModel;
    /**
     * Intent extra key put with the value true only on the order-list screens opened from the type
     * "3" branches below; the type "0" branches never set it.
     */
    public static final String FromCard="from_cart";

    /**
     * The bean also goes into the arguments bundle, so a card that the system recreates keeps it.
     */
    public static SimpleCardFragment getInstance(BackLogModel.BacklogListBean backLogModel) {
        SimpleCardFragment f = new SimpleCardFragment();
        f.backLogModel=backLogModel;
        Bundle args = new Bundle();
        args.putSerializable("backLogModel", backLogModel);
        f.setArguments(args);
        return f;
    }
    /**
     * No-argument factory: no bundle is set, so onCreate leaves backLogModel null and onCreateView
     * skips filling the card and wiring the button.
     */
    public static SimpleCardFragment getInstance() {
        return new SimpleCardFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // After recreation the field assigned in getInstance is gone, so this read is what
            // restores the bean; with arguments but no such key it stays null.
            backLogModel = (BackLogModel.BacklogListBean) getArguments().getSerializable("backLogModel");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_back_log_item, container, false);
        TextView tvUserName= (TextView) view.findViewById(R.id.tv_userName);
        TextView tvTime= (TextView) view.findViewById(R.id.tv_time);
        TextView tvBacklogDesc= (TextView) view.findViewById(R.id.tv_backlog_desc);
        TextView tvButton= (TextView) view.findViewById(R.id.tv_backlog_button);

        // currentTimeMillis counts milliseconds, e.g. 1700000000000 has 13 digits and passes
        // unchanged; a 10-digit value such as 1700000000 would become 1700000000000.
        Long stamp = System.currentTimeMillis();
        String time = "" + stamp;
        int timestamp = time.length();
        // a timestamp shorter than 13 digits is taken as seconds
        if (timestamp < 13) {
            stamp = stamp * 1000;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stamp);
        calendar.get(Calendar.HOUR);
        String am_pm;
        // Calendar.AM_PM is 0 before noon in the default time zone, giving the morning greeting;
        // from noon on it is 1 and gives the afternoon one.
        if (calendar.get(Calendar.AM_PM) == 0) {
            am_pm="上午好";
        }else{
            am_pm="下午好";
        }
        // Everything below needs the bean, so without it the texts keep their layout defaults and
        // the button gets no listener.
        if (backLogModel!=null){
            tvUserName.setText(AppUtil.getUserName(getActivity())+"    "+am_pm+"    "+"欢迎来到示例园～");
            // getTarget_param must be non-null here and on the next line, or building the view
            // throws NullPointerException.
            tvBacklogDesc.setText(backLogModel.getTarget_param().getBacklog_title());
            tvButton.setText(backLogModel.getTarget_param().getBacklog_btnTitle());
            tvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A switch on a String throws NullPointerException when target_module is null;
                    // a module not listed, or a type other than "0" or "3", falls through and the
                    // tap does nothing.
                    switch (backLogModel.getTarget_module()){
                        case "JF":
                            // JF ignores target_type and sends no extras, unlike every other
                            // module.
                            Intent intent=new Intent(getActivity(), WaterAndElectricTop.class);
                            startActivity(intent);
                            break;
                        case "ZX":
                            // ZX tests "3" before "0" while the other modules test "0" first; the
                            // two values cannot both match, so the order does not change the
                            // result.
                            if ("3".equals(backLogModel.getTarget_type())) {
                                // For example ZX with type "3" opens MyDecorationOrderListActivity
                                // with type "ZX" and from_cart true.
                                Intent intent1=new Intent(getActivity(),MyDecorationOrderListActivity.class);
                                intent1.putExtra("type","ZX");
                                intent1.putExtra(FromCard,true);
                                startActivity(intent1);
                            } else if ("0".equals(backLogModel.getTarget_type())) {
                                // Type "0" for any module opens the same CommonModuleNewActivity,
                                // told apart only by the "type" extra.
                                Intent intent2=new Intent(getActivity(), CommonModuleNewActivity.class);
                                intent2.putExtra("type","ZX");
                                startActivity(intent2);
                            }
                            break;
                        case "YD":
                            if ("0".equals(backLogModel.getTarget_type())) {
                                Intent intent3=new Intent(getActivity(), CommonModuleNewActivity.class);
                                intent3.putExtra("type","YD");
                                startActivity(intent3);
                            } else if ("3".equals(backLogModel.getTarget_type())) {
                                // YD, HY and CS all share MyAllPartOrderListActivity, so the
                                // "type" extra is the only thing that selects the module there.
                                Intent intent4 = new Intent(getActivity(), MyAllPartOrderListActivity.class);
                                intent4.putExtra("type","YD");
                                intent4.putExtra(FromCard,true);
                                startActivity(intent4);
                            }
                            break;
                        case "HY":
                            if ("0".equals(backLogModel.getTarget_type())) {
                                Intent intent5=new Intent(getActivity(), CommonModuleNewActivity.class);
                                intent5.putExtra("type","HY");
                                startActivity(intent5);
                            } else if ("3".equals(backLogModel.getTarget_type())) {
                                Intent intent6 = new Intent(getActivity(), MyAllPartOrderListActivity.class);
                                intent6.putExtra("type","HY");
                                intent6.putExtra(FromCard,true);
                                startActivity(intent6);
                            }
                            break;
                        case "CG":
                            if ("0".equals(backLogModel.getTarget_type())) {
                                Intent intent7=new Intent(getActivity(), CommonModuleNewActivity.class);
                                intent7.putExtra("type","CG");
                                startActivity(intent7);
                            } else if ("3".equals(backLogModel.getTarget_type())) {
                                // CG is the only module besides ZX whose type "3" goes to its own
                                // list screen.
                                Intent intent8 = new Intent(getActivity(),OfficeProcirementOrderListActivity.class);
                                intent8.putExtra("type","CG");
                                intent8.putExtra(FromCard,true);
                                startActivity(intent8);
                            }
                            break;
                        case "CS":
                            if ("0".equals(backLogModel.getTarget_type())) {
                                Intent intent9=new Intent(getActivity(), CommonModuleNewActivity.class);
                                intent9.putExtra("type","CS");
                                startActivity(intent9);
                            } else if ("3".equals(backLogModel.getTarget_type())) {
                                Intent intent10 = new Intent(getActivity(),MyAllPartOrderListActivity.class);
                                intent10.putExtra("type","CS");
                                intent10.putExtra(FromCard,true);
                                startActivity(intent10);
                            }
                            break;
                    }
                }
            });
        }

        return view;
    }
}
