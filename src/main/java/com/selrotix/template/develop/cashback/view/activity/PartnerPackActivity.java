package com.selrotix.template.develop.cashback.view.activity;

/**
 * The partner pack page (合伙人礼包): the web page of the "url" extra, with back, share and the
 * page's product links. It is the strategy page's screen under its own name, so each entry keeps
 * its own activity; the layout and its bindings are PartnerPackStrategyActivity's.
 */
public class PartnerPackActivity extends PartnerPackStrategyActivity {
}
