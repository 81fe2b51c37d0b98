/*
 * Checks utility rules by their outputs: price and arithmetic formatting around binary double
 * errors, date parsing and month ends, ordered decoding of link parameters, and which stored
 * preferences clearing the user removes.
 */
package com.selrotix.template.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.view.datepicker.DateFormatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Map;

/**
 * The rules that prices, dates, links and the login state rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void pricesRoundHalfUpToTwoDecimalsFromDoubles() {
        // The double 12.345 is stored just below 12.345, so expecting "12.35" requires rounding by
        // the printed decimal, not the exact binary value.
        assertEquals("12.35", PriceFormatUtils.priceFormat(new BigDecimal(12.345)));
        assertEquals("12.50", PriceFormatUtils.priceFormat(new BigDecimal("12.5")));
        // A plain double product gives 59.699999999999996 here; delta 0 demands the exact decimal
        // result.
        assertEquals(59.7, Arith.mul(19.9, 3), 0);
        assertEquals("20.10", Arith.getDoubleString(99.9 - 79.8));
        assertEquals("8.5", Arith.replaceEnd0(8.50));
        assertEquals("100", Arith.replaceEnd0(100.0));
        // 0.001 yields "0", so the value is rounded to fewer than three decimals before trailing
        // zeros are dropped.
        assertEquals("0", Arith.replaceEnd0(0.001));
    }

    @Test
    public void datesReadAndWriteTheirPatternsAndMonthsEndRight() {
        long day = DateFormatUtils.str2Long("2020/02/29", false);
        assertEquals("2020/02/29", DateFormatUtils.long2Str(day, false));
        // With false the pattern is yyyy/MM/dd, and text in another pattern parses to 0.
        assertEquals(0, DateFormatUtils.str2Long("29.02.2020", false));
        // Months are counted from 1, and leap years give February 29.
        assertEquals("2020/02/29", DateUtils.getLastDayOfMonth1(2020, 2, "yyyy/MM/dd"));
        assertEquals("2021/02/28", DateUtils.getLastDayOfMonth1(2021, 2, "yyyy/MM/dd"));
        assertEquals("2020-12-01", DateUtils.getFirstDayOfMonth1(2020, 12, "yyyy-MM-dd"));
    }

    @Test
    public void linkParametersAreReadInOrderAndDecoded() {
        Map<String, String> params = UrlParse.getUrlParams("https://h5.shop.example/a.html?postId=12&title=%E5%95%86%E5%9F%8E&flag#top");
        // Keys keep their order of appearance, and the fragment after # is not part of the last
        // key.
        assertEquals("[postId, title, flag]", params.keySet().toString());
        assertEquals("商城", params.get("title"));
        // A parameter without = maps to an empty string.
        assertEquals("", params.get("flag"));
        // A bare query without ? or host is still parsed, while a link with no query gives an
        // empty map.
        assertEquals("5", UrlParse.getUrlParams("orderId=5&x=1").get("orderId"));
        assertTrue(UrlParse.getUrlParams("https://h5.shop.example/a.html").isEmpty());
    }

    @Test
    public void loggingOutForgetsTheUserButKeepsTheCity() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(AppUtil.isExamine(context));
        SharedPreferencesUtils.put(context, "userId", "1");
        SharedPreferencesUtils.put(context, "invite_code", "I1");
        SharedPreferencesUtils.put(context, "location_city", "上海");
        assertTrue(AppUtil.isExamined(context));
        assertEquals("I1", AppUtil.getInviteCode(context));
        // Clearing drops the invite code to "" but leaves location_city stored.
        AppUtil.clearUserInfo(context);
        assertFalse(AppUtil.isExamine(context));
        assertEquals("", AppUtil.getInviteCode(context));
        assertEquals("上海", SharedPreferencesUtils.get(context, "location_city", ""));
    }
}
