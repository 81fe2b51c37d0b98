/*
 * Fragment built on HttpFragment that returns layout id 0 and sets up no views.
 */
package com.selrotix.template.develop.order.view.fragment;

import com.selrotix.template.base.HttpFragment;

public class OfficeProcirementOrderListFragment extends HttpFragment {

		@Override
		protected int getLayoutId(){
			return 0;
		}

		@Override
		protected void initView(){
		}
}
