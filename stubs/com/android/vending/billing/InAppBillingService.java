// Stand-in for the Play Store's billing service (com.android.vending, action
// com.android.vending.billing.InAppBillingService.BIND) under Robolectric, where there is no Play
// Store: the served Play Billing library binds to it in process and speaks its usual protocol
// (IInAppBillingService, the library's play_billing zzan). It answers unpaid: billing is supported,
// nothing is owned or was bought before, product details come from the store's catalogue (what
// the backend stand-in's data file lists: its goods and special products one-time, its
// subscriptions as VIP plans), a buy intent is refused with ITEM_UNAVAILABLE and consume/acknowledge with ITEM_NOT_OWNED, so nothing is ever
// bought. The features that answer through a callback (alternative billing, external offers,
// billing config, in-app messages) answer FEATURE_NOT_SUPPORTED. The host registers it with install().
package com.android.vending.billing;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzac;
import com.google.android.gms.internal.play_billing.zzae;
import com.google.android.gms.internal.play_billing.zzag;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzak;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzap;
import com.google.android.gms.internal.play_billing.zzy;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public final class InAppBillingService implements zzan {
    public static final String ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";
    private static final int OK = 0, FEATURE_NOT_SUPPORTED = -2, ITEM_UNAVAILABLE = 4, ITEM_NOT_OWNED = 8;

    /** What the host does with the service: Android's package manager lists it, bindService binds it. */
    public interface Host {
        void register(Intent query, ResolveInfo info, Intent bind, IBinder binder);
    }

    /** Hands [host] the service as the library looks it up (query intent) and binds it (bind intent). */
    public static void install(Host host) {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = PACKAGE;
        info.serviceInfo.name = "com.google.android.finsky.billing.iab.InAppBillingService";
        Intent query = new Intent(ACTION).setPackage(PACKAGE);
        Intent bind = new Intent(query).setComponent(new ComponentName(PACKAGE, info.serviceInfo.name));
        host.register(query, info, bind, new InAppBillingService().binder);
    }

    private final Binder binder = new Binder();

    private InAppBillingService() {
        binder.attachInterface(this, "com.android.vending.billing.IInAppBillingService");
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    private static Bundle answer(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private static Bundle owned() {
        Bundle bundle = answer(OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        return bundle;
    }

    /**
     * The store's catalogue, as set up for the app: the products that the backend stand-in's data
     * file lists (the file it loaded, property server.data), goods and special products one-time
     * (inapp), subscriptions (subs) with their billing period; each with its id and US dollar price.
     */
    private static JsonArray catalogue(String type) {
        try {
            JsonObject data = JsonParser.parseString(Files.readString(Paths.get(System.getProperty("server.data", "stubs/server/data.json")))).getAsJsonObject();
            JsonArray products = new JsonArray();
            if ("inapp".equals(type)) {
                products.addAll(data.getAsJsonObject("goods").getAsJsonArray("newProducts"));
                products.addAll(data.getAsJsonObject("goods").getAsJsonArray("specialProducts"));
            }
            if ("subs".equals(type)) products.addAll(data.getAsJsonArray("subscriptions"));
            return products;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The details of the asked products (ITEM_ID_LIST) that the catalogue holds, one-time (inapp) or plans (subs). */
    private static Bundle details(String type, Bundle skus) {
        Bundle bundle = answer(OK);
        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> ids = skus.getStringArrayList("ITEM_ID_LIST");
        for (JsonElement e : catalogue(type)) {
            JsonObject p = e.getAsJsonObject();
            String id = p.get("productId").getAsString();
            double price = p.get("price").getAsDouble();
            if (ids == null || !ids.contains(id)) continue;
            if ("inapp".equals(type))
                list.add(String.format(java.util.Locale.US, "{\"productId\":\"%s\",\"type\":\"inapp\",\"title\":\"%1$s\",\"name\":\"%1$s\",\"description\":\"%1$s\",\"skuDetailsToken\":\"%1$s\","
                        + "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":%2$d,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$%3$.2f\"}}", id, Math.round(price * 1_000_000), price));
            else
                list.add(String.format(java.util.Locale.US, "{\"productId\":\"%s\",\"type\":\"subs\",\"title\":\"%1$s\",\"name\":\"%1$s\",\"description\":\"%1$s\",\"skuDetailsToken\":\"%1$s\","
                        + "\"subscriptionOfferDetails\":[{\"offerIdToken\":\"%1$s-offer\",\"basePlanId\":\"%1$s\",\"offerTags\":[],\"pricingPhases\":[{\"priceAmountMicros\":%2$d,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$%3$.2f\",\"billingPeriod\":\"%4$s\",\"recurrenceMode\":1}]}]}",
                        id, Math.round(price * 1_000_000), price, p.get("period").getAsString()));
        }
        bundle.putStringArrayList("DETAILS_LIST", list);
        return bundle;
    }

    // isBillingSupported (with and without extra params): supported, for every type and version.
    @Override public int zzy(int version, String packageName, String type) { return OK; }
    @Override public int zzc(int version, String packageName, String type, Bundle extras) { return OK; }

    // getSkuDetails / getSkuDetailsExtraParams (product details): those the catalogue holds.
    @Override public Bundle zzk(int version, String packageName, String type, Bundle skus) { return details(type, skus); }
    @Override public Bundle zzl(int version, String packageName, String type, Bundle skus, Bundle extras) { return details(type, skus); }

    // getPurchases / getPurchasesExtraParams and getPurchaseHistory: nothing owned, nothing bought before.
    @Override public Bundle zzi(int version, String packageName, String type, String token) { return owned(); }
    @Override public Bundle zzj(int version, String packageName, String type, String token, Bundle extras) { return owned(); }
    @Override public Bundle zzh(int version, String packageName, String type, String token, Bundle extras) { return owned(); }

    /** The product ids that the app asked to buy, in order; a test may read them. */
    public static final java.util.List<String> asked = java.util.Collections.synchronizedList(new ArrayList<>());

    // getBuyIntent / getBuyIntentExtraParams: refused, nothing is bought.
    @Override public Bundle zzf(int version, String packageName, String sku, String type, String payload) { asked.add(sku); return answer(ITEM_UNAVAILABLE); }
    @Override public Bundle zzg(int version, String packageName, String sku, String type, String payload, Bundle extras) { asked.add(sku); return answer(ITEM_UNAVAILABLE); }

    // consumePurchase (plain and extra params) and acknowledgePurchase: the user owns nothing.
    @Override public int zza(int version, String packageName, String token) { return ITEM_NOT_OWNED; }
    @Override public Bundle zze(int version, String packageName, String token, Bundle extras) { return answer(ITEM_NOT_OWNED); }
    @Override public Bundle zzd(int version, String packageName, String token, Bundle extras) { return answer(ITEM_NOT_OWNED); }

    // Billing config, alternative billing, external offers, in-app messages: not supported.
    @Override public void zzm(int version, String packageName, Bundle extras, zzy callback) throws android.os.RemoteException { callback.zza(answer(FEATURE_NOT_SUPPORTED)); }
    @Override public void zzn(int version, String packageName, Bundle extras, zzaa callback) throws android.os.RemoteException { callback.zza(answer(FEATURE_NOT_SUPPORTED)); }
    @Override public void zzo(int version, String packageName, Bundle extras, zzac callback) throws android.os.RemoteException { callback.zza(answer(FEATURE_NOT_SUPPORTED)); }
    @Override public void zzp(int version, String packageName, Bundle extras, zzae callback) throws android.os.RemoteException { callback.zza(answer(FEATURE_NOT_SUPPORTED)); }
    @Override public void zzq(int version, String packageName, Bundle extras, zzag callback) throws android.os.RemoteException { callback.zza(answer(FEATURE_NOT_SUPPORTED)); }
    @Override public void zzr(int version, String packageName, Bundle extras, zzai callback) throws android.os.RemoteException { callback.zza(answer(FEATURE_NOT_SUPPORTED)); }
    @Override public void zzs(int version, String packageName, Bundle extras, zzak callback) throws android.os.RemoteException { callback.zza(answer(FEATURE_NOT_SUPPORTED)); }
    @Override public void zzt(int version, String packageName, Bundle extras, zzap callback) throws android.os.RemoteException { callback.zza(answer(FEATURE_NOT_SUPPORTED)); }
}
