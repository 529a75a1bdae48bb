package com.sytenia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that login and the stored settings rest on. */
@RunWith(RobolectricTestRunner.class)
public class FoundationRulesTest {

    @Test
    public void mainlandMobileNumberRule() {
        assertTrue(VerificationUtils.isChinaPhoneLegal("13800138000"));
        assertTrue(VerificationUtils.isChinaPhoneLegal("19912345678"));
        assertFalse(VerificationUtils.isChinaPhoneLegal("12800138000"));   // no 12x prefix
        assertFalse(VerificationUtils.isChinaPhoneLegal("1380013800"));    // 10 digits
        assertFalse(VerificationUtils.isChinaPhoneLegal("138001380001"));  // 12 digits
        assertFalse(VerificationUtils.isChinaPhoneLegal("1380013800a"));
        assertFalse(VerificationUtils.isChinaPhoneLegal(""));
    }

    @Test
    public void storedValuesComeBackAsTheTypeTheCallersStoreAndClearForgetsThem() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("0", SpUtils.get(context, "0", "0"));          // consent not asked yet
        assertEquals(false, SpUtils.get(context, "guide", false));

        SpUtils.put(context, "0", "2");
        SpUtils.put(context, "guide", true);
        SpUtils.put(context, "isSuper", 1);
        assertEquals("2", SpUtils.get(context, "0", "0"));
        assertEquals(true, SpUtils.get(context, "guide", false));
        assertEquals(1, SpUtils.get(context, "isSuper", 0));

        SpUtils.put(context, "inviteCode", "AB12");
        SpUtils.put(context, "inviteCode", null);                   // a reply without the field
        assertEquals("", SpUtils.get(context, "inviteCode", ""));

        SpUtils.clear(context);
        assertEquals("0", SpUtils.get(context, "0", "0"));
        assertEquals(false, SpUtils.get(context, "guide", false));
    }
}
