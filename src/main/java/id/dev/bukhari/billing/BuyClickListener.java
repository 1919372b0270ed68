package id.dev.bukhari.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.ProxyBillingActivity;

import d.a.a.a.c_2;
import d.a.a.a.d_2;
import d.a.a.a.f_2;
import d.a.a.a.g0;
import d.a.a.a.g_2;
import d.a.a.a.h0;
import d.a.a.a.j_2;
import d.a.a.a.m;
import d.a.a.a.u;
import d.d.a.b.h.l.a_2;

import id.dev.bukhari.RemoveAdsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyClickListener implements DialogInterface.OnClickListener {
    public final RemoveAdsActivity activity;

    public BuyClickListener(RemoveAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.uiHelper.logEvent(activity.activity, "log_purchase", activity.selectedSku, "");
        g_2 billingResult;
        String sku = activity.selectedSku;
        if (SystemClock.elapsedRealtime() - activity.lastCheckTime >= 3000) {
            activity.lastCheckTime = SystemClock.elapsedRealtime();

            j_2 skuDetail = null;

            for (j_2 detail : activity.skuDetailsList) {
                if (sku.equals(detail.a())) {
                    skuDetail = detail;
                    break;
                }
            }

            // nothing to buy when the selected SKU has no loaded details
            if (skuDetail == null) {
                return;
            }

            ArrayList<j_2> skuDetailsParamsList = new ArrayList<>();
            skuDetailsParamsList.add(skuDetail);

            if (skuDetailsParamsList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            for (j_2 sku1 : skuDetailsParamsList) {
                if (sku1 == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            if (skuDetailsParamsList.size() > 1) {
                j_2 extraSkuDetails = skuDetailsParamsList.get(0);
                String skuType = extraSkuDetails.b();
                for (j_2 skuDetails : skuDetailsParamsList) {
                    if (!skuType.equals(skuDetails.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String skuPackageName = extraSkuDetails.c();
                for (j_2 skuDetails : skuDetailsParamsList) {
                    if (!skuPackageName.equals(skuDetails.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            f_2 mParams = new f_2();
            mParams.a = !skuDetailsParamsList.get(0).c().isEmpty();
            mParams.b = null;
            mParams.e = null;
            mParams.c = null;
            mParams.d = null;
            mParams.f = 0;
            mParams.g = skuDetailsParamsList;
            mParams.h = false;

            c_2 billingClient = activity.billingClient;
            Activity activity1 = activity.activity;
            d_2 client = (d_2) billingClient;
            if (!client.b()) {
                billingResult = u.l;
            } else {
                ArrayList<j_2> selectedSkus = new ArrayList<>();
                selectedSkus.addAll(mParams.g);
                j_2 firstSku = selectedSkus.get(0);
                String skuType = firstSku.b();
                final boolean priceChangeFlowRequested = mParams.c != null;
                if (skuType.equals("subs") && !client.i) {
                    a_2.b("BillingClient", "Current client doesn't support subscriptions.");
                    billingResult = u.n;
                } else if (priceChangeFlowRequested && !client.j) {
                    a_2.b("BillingClient", "Current client doesn't support subscriptions update.");
                    billingResult = u.o;
                } else if ((mParams.h || mParams.b != null || mParams.e != null || mParams.f != 0 || mParams.a)
                        && !client.l) {
                    a_2.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                    billingResult = u.g;
                } else if (selectedSkus.size() > 1 && !client.o) {
                    a_2.b("BillingClient", "Current client doesn't support multi-item purchases.");
                    billingResult = u.p;
                } else {
                    // comma-separated description of the SKUs for logging
                    String skuNames = "";
                    for (int i = 0; i < selectedSkus.size(); i++) {
                        skuNames = skuNames + selectedSkus.get(i);
                        if (i < selectedSkus.size() - 1) {
                            skuNames = skuNames + ", ";
                        }
                    }
                    a_2.a("BillingClient", "Constructing buy intent for " + skuNames + ", item type: " + skuType);

                    final Callable callable;
                    if (client.l) {
                        boolean enablePendingPurchaseValue = client.q;
                        String billingLibraryVersion = client.b;

                        Bundle extraParams = new Bundle();
                        extraParams.putString("playBillingLibraryVersion", billingLibraryVersion);

                        if (mParams.f != 0) {
                            extraParams.putInt("prorationMode",
                                    mParams.f);
                        }

                        if (!TextUtils.isEmpty(mParams.b)) {
                            extraParams.putString("accountId",
                                    mParams.b);
                        }

                        if (!TextUtils.isEmpty(mParams.e)) {
                            extraParams.putString("obfuscatedProfileId", mParams.e);
                        }

                        if (mParams.h) {
                            extraParams.putBoolean("vr", true);
                        }

                        if (!TextUtils.isEmpty(mParams.c)) {
                            extraParams.putStringArrayList("skusToReplace",
                                    new ArrayList<>(Arrays.asList(mParams.c)));
                        }

                        if (!TextUtils.isEmpty(mParams.d)) {
                            extraParams.putString("oldSkuPurchaseToken",
                                    mParams.d);
                        }

                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString("oldSkuPurchaseId", null);
                        }

                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString("paymentsSessionData", null);
                        }

                        if (client.m && enablePendingPurchaseValue) {
                            extraParams.putBoolean("enablePendingPurchases", true);
                        }

                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokenList = new ArrayList<>();
                        ArrayList<String> offerIdList = new ArrayList<>();
                        ArrayList<Integer> offerTypeList = new ArrayList<>();
                        boolean isOfferPersonalized = false;
                        boolean isOfferChanged = false;
                        boolean isOfferTypeChanged = false;
                        for (j_2 skuDetailsParam : selectedSkus) {
                            if (!skuDetailsParam.b.optString("skuDetailsToken").isEmpty()) {
                                skuDetailsTokens.add(
                                        skuDetailsParam.b.optString("skuDetailsToken"));
                            }
                            String thisOfferId = "";
                            try {
                                thisOfferId = new JSONObject(skuDetailsParam.a).optString("offer_id_token");
                            } catch (JSONException e) {
                                // Ignore error.
                            }
                            String thisOfferIdToken = skuDetailsParam.b.optString("offer_id");
                            int thisOfferType = skuDetailsParam.b.optInt("offer_type");
                            offerIdTokenList.add(thisOfferId);
                            isOfferPersonalized |= !TextUtils.isEmpty(thisOfferId);
                            offerIdList.add(thisOfferIdToken);
                            isOfferChanged |= !TextUtils.isEmpty(thisOfferIdToken);
                            offerTypeList.add(thisOfferType);
                            isOfferTypeChanged |= thisOfferType != 0;
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (isOfferPersonalized) {
                            if (!client.o) {
                                billingResult = u.h;
                                client.d_4.b.a.h(billingResult, null);
                                return;
                            }
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokenList);
                        }
                        if (isOfferChanged) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIdList);
                        }
                        if (isOfferTypeChanged) {
                            extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypeList);
                        }

                        boolean skuPackageNameNonEmpty0 = !TextUtils.isEmpty(firstSku.c());
                        if (skuPackageNameNonEmpty0) {
                            extraParams.putString("skuPackageName", firstSku.c());
                        }

                        String accountId = null;
                        if (!TextUtils.isEmpty(accountId)) {
                            extraParams.putString("accountName", accountId);
                        }

                        if (selectedSkus.size() > 1) {
                            ArrayList<String> additionalSkusList = new ArrayList<>(selectedSkus.size() - 1);
                            for (j_2 skuDetailsParam : selectedSkus.subList(1, selectedSkus.size())) {
                                additionalSkusList.add(skuDetailsParam.a());
                            }
                            extraParams.putStringArrayList("additionalSkus", additionalSkusList);
                        }
                        if (!TextUtils.isEmpty(activity1.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                            String chromeCustomTabPackage = activity1.getIntent().getStringExtra("PROXY_PACKAGE");
                            extraParams.putString("proxyPackage", chromeCustomTabPackage);
                            try {
                                String versionName = client.e.getPackageManager().getPackageInfo(chromeCustomTabPackage, 0).versionName;
                                extraParams.putString("proxyPackageVersion", versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                extraParams.putString("proxyPackageVersion", "package not found");
                            }
                        }

                        // buy intent API version depends on the client's capabilities
                        int apiVersion = client.p && skuPackageNameNonEmpty0 ? 15
                                : client.m ? 9
                                : mParams.h ? 7
                                : 6;
                        callable = new g0(client, apiVersion,
                                firstSku, skuType, mParams, extraParams);
                    } else {
                        if (priceChangeFlowRequested) {
                            callable = new h0(client, mParams, firstSku);
                        } else {
                            callable = new m(
                                    client, firstSku, skuType);
                        }
                    }
                    final Future future =
                            client.h(
                                    callable,
                                    5000L,
                                    null
                            );
                    try {
                        final Bundle buyIntentBundle =
                                (Bundle) future.get(5000L,
                                        TimeUnit.MILLISECONDS);
                        int responseCode = a_2.d(buyIntentBundle,
                                "BillingClient");
                        a_2.e(buyIntentBundle,
                                "BillingClient");
                        if (responseCode != 0) {
                            a_2.b("BillingClient",
                                    new StringBuilder(52)
                                            .append("Unable to buy item, Error response code: ")
                                            .append(responseCode)
                                            .toString());
                            g_2 result = new g_2();
                            result.a = responseCode;
                            client.d_4.b.a.h(result, null);
                            return;
                        }
                        Intent intent = new Intent(activity1, ProxyBillingActivity.class);
                        PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                        intent.putExtra("BUY_INTENT", pendingIntent);
                        activity1.startActivity(intent);
                    } catch (TimeoutException | CancellationException e) {
                        String valueOf = String.valueOf(skuNames);
                        a_2.b("BillingClient", new StringBuilder(valueOf.length() + 68).append("Time out while launching billing flow: ; for sku: ").append(valueOf).append("; try to reconnect").toString());
                        billingResult = u.m;
                        client.d_4.b.a.h(billingResult, null);
                        return;
                    } catch (Exception e) {
                        String valueOf = String.valueOf(skuNames);
                        a_2.b("BillingClient", new StringBuilder(valueOf.length() + 69).append("Exception while launching billing flow: ; for sku: ").append(valueOf).append("; try to reconnect").toString());
                        billingResult = u.l;
                        client.d_4.b.a.h(billingResult, null);
                        return;
                    }
                    return;
                }
            }
            client.d_4.b.a.h(billingResult, null);
        } else {
            Log.d(activity.debugTag, "Purchase click cancelled");
        }
    }
}
