// Stand-in for Play Billing's BillingClientImpl (d.a.a.a.d_2): a plain client that answers unpaid.
package d.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Connects at once, gives the SKU details listed in billing_skus.json (stubs/data), holds no purchases, and
 * ends every launched purchase flow with "user cancelled" (code 1) to the purchases listener. Callbacks run
 * on the main looper.
 *
 * <p>Only a test's own call may add a purchase, for every client of the process:
 * {@code d_2.putPurchase("subs", "{\"sku\":\"remove_ads\",\"purchaseToken\":\"token-1\",\"acknowledged\":false}")}
 * (the JSON as {@link h_2} reads it). {@code d_2.putPurchase("subs", null)} empties that type again.
 */
public class d_2 extends c_2 {
    private static final Map<String, List<h_2>> purchases = new HashMap<>();

    private final Handler handler;
    private final i_2 purchasesListener;
    private boolean ready;

    public d_2(String version, Context context, i_2 purchasesListener) {
        this.handler = new Handler(context.getMainLooper());
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: adds a purchase of this SKU type, or with a null JSON removes that type's purchases. */
    public static void putPurchase(String skuType, String purchaseJson) {
        synchronized (purchases) {
            if (purchaseJson == null) {
                purchases.remove(skuType);
                return;
            }
            try {
                purchases.computeIfAbsent(skuType, type -> new ArrayList<>()).add(new h_2(purchaseJson));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    @Override
    public void e(e_2 listener) {
        handler.post(() -> {
            ready = true;
            listener.a(new g_2(0));
        });
    }

    @Override
    public boolean b() {
        return ready;
    }

    @Override
    public void d(k params, l listener) {
        List<j_2> details = new ArrayList<>();
        try (InputStream in = d_2.class.getResourceAsStream("/billing_skus.json")) {
            JSONArray skus = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < skus.length(); i++) {
                j_2 detail = new j_2(skus.getJSONObject(i).toString());
                if (detail.b().equals(params.a) && params.b.contains(detail.a())) {
                    details.add(detail);
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("billing_skus.json", e);
        }
        handler.post(() -> listener.a(new g_2(0), details));
    }

    @Override
    public h_2.a_2 c(String skuType) {
        synchronized (purchases) {
            return new h_2.a_2(ready ? new ArrayList<>(purchases.getOrDefault(skuType, new ArrayList<>())) : null);
        }
    }

    @Override
    public void a(a_2 params, b_2 listener) {
        int responseCode = 8;
        synchronized (purchases) {
            for (List<h_2> ofType : purchases.values()) {
                for (h_2 purchase : ofType) {
                    if (purchase.a().equals(params.a)) {
                        purchase.acknowledged = true;
                        responseCode = 0;
                    }
                }
            }
        }
        g_2 result = new g_2(responseCode);
        handler.post(() -> listener.o(result));
    }

    @Override
    public g_2 launchBillingFlow(Activity activity, f_2 params) {
        if (!ready) {
            g_2 disconnected = new g_2(-1);
            purchasesListener.h(disconnected, null);
            return disconnected;
        }
        Log.i("BillingClient", "Purchase flow for " + params.g.get(0).a() + " left by the user");
        handler.post(() -> purchasesListener.h(new g_2(1), null));
        return new g_2(0);
    }
}
