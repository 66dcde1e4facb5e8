/*
 * Checks that sending an ad statistic makes exactly one request to a local statistics server,
 * carrying the info's fields plus device fields such as country and advertising id. It also checks
 * that turning the statistic off in the charging preference file stops any further request. The
 * HttpHelper host property points at the server only for this test. The finally block puts the
 * earlier host back and stops the server even when an assertion fails.
 */
package com.jalriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lib.ch.ChargingVersionService;
import com.lib.http.HttpHelper;
import com.lib.http.StatisticsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdStatisticsTest {
    @Test
    public void theStatisticReachesTheServerWithItsFieldsUnlessTurnedOff() throws Exception {
        StatisticsServer server = new StatisticsServer();
        // setProperty returns the value it replaces, and the finally block writes that value back.
        String previousHost = System.setProperty(HttpHelper.HOST_PROPERTY, server.getHost());
        try {
            Context context = RuntimeEnvironment.getApplication();
            AdStatistics.AdStatInfo info = new AdStatistics.AdStatInfo();
            info.adSource = "admob";
            info.adAction = "show";
            info.adPlacement = "boost";
            AdStatistics.sendStatistics(context, info);
            // Polls for up to about five seconds and returns the first recorded request as a map
            // of path and query fields.
            Map<String, String> request = IncentiveActivityTest.awaitRequest(server);
            assertEquals("/offer_statistical/get_offer_statistical_data.php", request.get("path"));
            assertEquals("show", request.get("ad_action"));
            assertEquals("boost", request.get("ad_placement"));
            assertEquals("1.0", request.get("product_version"));
            assertFalse(request.get("country_mobile").isEmpty());
            assertFalse(request.get("gaid").isEmpty());
            // Null fields are left out.
            assertFalse(request.containsKey("ad_type"));
            assertFalse(request.containsKey("product_name"));

            // commit writes synchronously, so the switch is already off when the second send reads
            // it.
            context.getSharedPreferences(ChargingVersionService.PREF_FILE, 0).edit()
                    .putBoolean("send_ad_statistic", false).commit();
            AdStatistics.sendStatistics(context, info);
            // Gives a second request half a second to arrive if one were made; a count still at
            // one shows the send was skipped.
            Thread.sleep(500);
            assertEquals(1, server.requests.size());
        } finally {
            System.setProperty(HttpHelper.HOST_PROPERTY, previousHost);
            server.stop();
        }
    }
}
