package com.charging.model;

import android.content.Context;
import android.preference.PreferenceManager;

import com.jalriza.AdStatistics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The app offers, kept as a JSON array under {@link #PREF_OFFERS} in the app's preferences, and
 * the "show" statistic of the ad places.
 */
public final class MobiOfferService {
    public static final String PREF_OFFERS = "pref_mobi_offers";

    /** Never null: without stored offers the list is empty; reading stops at the first bad entry. */
    public static ArrayList<MobiOffer> loadOffers(Context context) {
        ArrayList<MobiOffer> offers = new ArrayList<>();
        // A missing value reads as an empty array and gives an empty list.
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_OFFERS, "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws when an entry is not an object, which ends the loop.
                JSONObject item = array.getJSONObject(i);
                MobiOffer offer = new MobiOffer();
                offer.packageName = item.optString("pkg_name");
                offer.title = item.optString("title");
                offer.description = item.optString("desc");
                offer.iconUrl = item.optString("icon_url");
                offer.imageUrl = item.optString("image_url");
                offers.add(offer);
            }
        } catch (JSONException e) {
            // Parse failures are only logged and never reach the caller.
            e.printStackTrace();
        }
        return offers;
    }

    /** Sends the "show" statistic of an ad from the given source at the given place. */
    public static void sendShowStatistic(Context context, String productName, String adPlacement, String adType, String adSource) {
        AdStatistics.AdStatInfo info = new AdStatistics.AdStatInfo();
        info.productName = productName;
        info.adPlacement = adPlacement;
        info.adType = adType;
        info.adSource = adSource;
        // Every statistic sent from here carries this action. The other fields pass through
        // unchanged.
        info.adAction = "show";
        AdStatistics.sendStatistics(context, info);
    }
}
