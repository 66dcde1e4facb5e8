/*
 * Reports one ad event to a remote HTTP endpoint as a bundle of strings: the advertising id, a
 * country code, a fixed product version and each of the caller's ad fields that is non-null.
 * sendStatistics does nothing unless ChargingVersionService allows ad statistics for the context,
 * and it hands the request to HttpHelper with a StatisticsCallback.
 */
package com.jalriza;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.charging.util.AdvertisingIdUtil;
import com.lib.ch.ChargingVersionService;

import java.util.Locale;

public final class AdStatistics {

  /**
   * The SIM country from TelephonyManager is tried first. If that throws or comes back empty, the
   * default locale's country is lowercased and used instead, so a device with no SIM in locale
   * en_US yields "us".
   */
  private static String getSimCountry(Context context) {
    String countryCode;
    Locale locale = Locale.getDefault();
    try {
      TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      countryCode = telephonyManager.getSimCountryIso();
    } catch (Throwable e) {
      e.printStackTrace();
      countryCode = null;
    }

    if(TextUtils.isEmpty(countryCode)) {
      countryCode = locale.getCountry().toLowerCase();
    }

    if(countryCode == null) {
      countryCode = "error";
    }

    return countryCode;
  }

  public static void sendStatistics(Context context, AdStatInfo adStatInfo) {
    if(!ChargingVersionService.isSendAdStatistic(context)) {
      return;
    }

    if(context == null) {
      return;
    }

    Bundle bundle = new Bundle();
    bundle.putString("gaid", AdvertisingIdUtil.getAdvertisingId(context));
    bundle.putString("country_mobile", getSimCountry(context));
    bundle.putString("product_version", "1.0" );
    // Null fields are left out rather than sent empty, so an AdStatInfo with only adType set adds
    // just "ad_type" to the three fixed keys.
    if(adStatInfo.productName != null) {
      bundle.putString("product_name", adStatInfo.productName);
    }

    if(adStatInfo.adSource != null) {
      bundle.putString("ad_source", adStatInfo.adSource);
    }

    if(adStatInfo.adPlacement != null) {
      bundle.putString("ad_placement", adStatInfo.adPlacement);
    }

    if(adStatInfo.adType != null) {
      bundle.putString("ad_type", adStatInfo.adType);
    }

    if(adStatInfo.adAction != null) {
      bundle.putString("ad_action", adStatInfo.adAction);
    }

    com.lib.http.HttpHelper.sendRequest("http://203.0.113.10:8010/offer_statistical/get_offer_statistical_data.php", bundle, new StatisticsCallback());


  }

  /**
   * Mutable holder for one event; every field starts null and is optional.
   */
  public static final class AdStatInfo {
    public String adType;
    public String adSource;
    public String adPlacement;
    public String productName;
    public String adAction;

    public AdStatInfo() {
    }
  }
}
