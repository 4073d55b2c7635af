/*
 * Shows a premium offer as a bottom sheet, fills two plan price labels and a saving badge from the
 * app-wide product map, and tracks which plan is chosen. The constructor inflates the layout,
 * checks each required child view, builds the binding, posts a task that expands the sheet, and
 * then calls loadProducts. loadProducts ends by calling selectPlan(false), so the second plan
 * starts selected. The static show keeps one dialog in the shared currentInstance and dismisses a
 * showing one first. The plan rows and the buy button get listeners built with the dialog itself,
 * and getBillingManager hands out the lazily created AppConfig.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogBatchPremiumBinding;
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics;
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppConfig;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.CurrencyUtil;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ExpandSheetTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.MonthlyPlanClickListener;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.PremiumButtonClickListener;
import com.billing.pay.db.PriceDetails;
import kotlin.Unit;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ViewUtils;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.YearlyPlanClickListener;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class BatchPremiumDialog extends BottomSheetDialog {

    public final DialogBatchPremiumBinding binding;
    public final FragmentActivity activity;

    /**
     * Wraps a provider of AppConfig.getInstance(), so the instance is fetched only at the first
     * getValue call, made through getBillingManager.
     */
    public final Lazy billingManagerLazy;
    /**
     * Stored for the purchase flow; no method in this class invokes it.
     */
    public final Function0<Unit> onSuccessPurchase;
    /**
     * Only show assigns this, and this class has no onStop hook that clears it.
     */
    public static BatchPremiumDialog currentInstance;

    /**
     * monthlyProduct and yearlyProduct stay null until loadProducts matches productIds index 0 or
     * 1. selectedProduct copies one of them in selectPlan, so it is null when the map is empty or
     * lacks that ID.
     */
    public PriceDetails monthlyProduct, yearlyProduct, selectedProduct;

    public BatchPremiumDialog(@NonNull FragmentActivity activity, @NonNull Function0<Unit> onSuccessPurchase) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onSuccessPurchase, "onSuccessPurchase");
        this.activity = activity;
        this.onSuccessPurchase = onSuccessPurchase;
        // The billing manager is only created on first use
        final class BillingManagerProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return AppConfig.getInstance();
            }

            public BillingManagerProvider() {
                super(0);
            }
        }
        this.billingManagerLazy = ViewUtils.lazy(new BillingManagerProvider());
        View view = getLayoutInflater().inflate(R.layout.dialog_batch_premium, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId is moved forward before each lookup, so when a lookup returns null the
        // exception after the nested checks names the first absent view.
        int missingId = R.id.cv_bottom;
        CardView cvBottom = (CardView) view.findViewById(R.id.cv_bottom);
        if (cvBottom != null) {
            missingId = R.id.iv_bg;
            ImageView ivBg = (ImageView) view.findViewById(R.id.iv_bg);
            if (ivBg != null) {
                missingId = R.id.ll_month;
                LinearLayout llMonth = (LinearLayout) view.findViewById(R.id.ll_month);
                if (llMonth != null) {
                    missingId = R.id.ll_year;
                    LinearLayout llYear = (LinearLayout) view.findViewById(R.id.ll_year);
                    if (llYear != null) {
                        missingId = R.id.t_month;
                        TextView tMonth = (TextView) view.findViewById(R.id.t_month);
                        if (tMonth != null) {
                            missingId = R.id.tv_msg;
                            TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);
                            if (tvMsg != null) {
                                missingId = R.id.tv_sale;
                                TextView tvSale = (TextView) view.findViewById(R.id.tv_sale);
                                if (tvSale != null) {
                                    missingId = R.id.tv_tip;
                                    TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
                                    if (tvTip != null) {
                                        missingId = R.id.tv_to_premium;
                                        TextView tvToPremium = (TextView) view.findViewById(R.id.tv_to_premium);
                                        if (tvToPremium != null) {
                                            missingId = R.id.tv_year;
                                            TextView tvYear = (TextView) view.findViewById(R.id.tv_year);
                                            if (tvYear != null) {
                                                missingId = R.id.v_center;
                                                View vCenter = view.findViewById(R.id.v_center);
                                                if (vCenter != null) {
                                                    // rootLayout and layout are the same inflated view;
                                                    // the binding receives it both as its root and as
                                                    // the named layout.
                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                    DialogBatchPremiumBinding inflate = new DialogBatchPremiumBinding(rootLayout,
                                                            layout, cvBottom, ivBg, llMonth, llYear, tMonth, tvMsg, tvSale,
                                                            tvTip, tvToPremium, tvYear, vCenter);
                                                    Intrinsics.checkNotNull(inflate);
                                                    this.binding = inflate;
                                                    setContentView(rootLayout);
                                                    setContentView(rootLayout);
                                                    // The design_bottom_sheet frame is the container
                                                    // BottomSheetDialog wraps the content in, and it can
                                                    // only be found after setContentView.
                                                    FrameLayout frameLayout = findViewById(R.id.design_bottom_sheet);
                                                    if (frameLayout != null) {
                                                        // Posting defers the expand until the frame is
                                                        // attached and laid out.
                                                        frameLayout.post(new ExpandSheetTask(frameLayout));
                                                    }
                                                    setCanceledOnTouchOutside(true);
                                                    setCancelable(true);
                                                    // An exception from loadProducts leaves fixed sample
                                                    // prices in the three labels. One example is
                                                    // Currency.getInstance rejecting an empty or unknown
                                                    // code. A zero monthly amount is another, because it
                                                    // makes the division throw ArithmeticException. In
                                                    // that case the selectPlan(false) call at the end of
                                                    // loadProducts is not reached, so selectedProduct
                                                    // stays null and neither row is marked selected.
                                                    try {
                                                        loadProducts();
                                                    }catch (Exception e) {
                                                        e.printStackTrace();
                                                        binding.tvSale.setText("-42% ");
                                                        binding.tMonth.setText(getContext().getText(R.string.weekly) +" : $1.99");
                                                        binding.tvYear.setText(getContext().getText(R.string.anually) +" : $9.99");
                                                    }
                                                    // The listeners are attached after the labels and
                                                    // product fields are set, so no click can run before
                                                    // loadProducts has finished or failed.
                                                    binding.llYear.setOnClickListener(new YearlyPlanClickListener(this));
                                                    binding.llMonth.setOnClickListener(new MonthlyPlanClickListener(this));
                                                    binding.tvToPremium.setOnClickListener(new PremiumButtonClickListener(this));
                                                    // Logged once for each constructed dialog, which
                                                    // means once per show call.
                                                    Analytics.logEvent("enter_premium", "batch_download");
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a findViewById returned null. getResourceName turns the ID into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first call for a dialog runs AppConfig.getInstance() through the lazy; later calls
     * return the same object.
     */
    public static final AppConfig getBillingManager(BatchPremiumDialog dialog) {
        return (AppConfig) dialog.billingManagerLazy.getValue();
    }

    /**
     * A previous dialog that is still showing is dismissed, so two of these sheets never stack.
     * One that is no longer showing is simply replaced.
     */
    public static final void show(@NonNull FragmentActivity activity, @NonNull Function0<Unit> onSuccessPurchase) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onSuccessPurchase, "onSuccessPurchase");
        BatchPremiumDialog dialog = currentInstance;
        if (dialog != null && dialog.isShowing()) {
            AppCompatDialog ac = currentInstance;
            Intrinsics.checkNotNull(ac);
            ac.dismiss();
        }
        currentInstance = new BatchPremiumDialog(activity, onSuccessPurchase);
        Intrinsics.checkNotNull(currentInstance);
        currentInstance.show();
    }

    @SuppressLint("")
    public final void loadProducts(){
        // An empty map skips the loop and shows the fixed fallback labels instead.
        if (!MyApp.productMap.isEmpty()) {
            // get products
            for (Map.Entry<String, PriceDetails> entry : MyApp.productMap.entrySet()) {
                String sku = entry.getKey();
                PriceDetails value = entry.getValue();
                // A null code becomes "". Currency.getInstance rejects that with
                // IllegalArgumentException, which ends the method and hands control to the
                // constructor's catch.
                String currencyCode = value.currencyCode;
                if (currencyCode == null) {
                    currencyCode = "";
                }
                Currency currency = Currency.getInstance(currencyCode);
                String symbol;
                if (currency == null) {
                    symbol = "";
                } else {
                    // The symbol is taken in the locale that currencyLocales maps to the
                    // upper-cased code.
                    HashMap<String, Locale> currencyLocales = CurrencyUtil.currencyLocales;
                    Intrinsics.checkNotNull(currencyLocales);
                    String upperCode = currencyCode.toUpperCase(Locale.getDefault());
                    symbol = currency.getSymbol(currencyLocales.get(upperCode));
                }
                if (symbol == null || symbol.length() == 0) {
                    symbol = "";
                }
                // Converts micros to units as float text: 2990000 gives "2.99", and 3000000 gives
                // "3.0".
                String price =value.amountMicros/1000000f +"";
                // productIds index 0 marks the monthly plan and index 1 the yearly plan. Entries
                // matching neither are ignored, and the map order decides which label is written
                // first.
                if (Intrinsics.areEqual(MyApp.productIds.get(0), value.productId)) {
                    monthlyProduct = value;
                    binding.tMonth.setText(getContext().getText(R.string.monthly) + " : " +symbol+price);
                }else if (Intrinsics.areEqual(MyApp.productIds.get(1), value.productId)) {
                    yearlyProduct = value;
                    binding.tvYear.setText(getContext().getText(R.string.anually) + " : " +symbol+price);
                    // The monthly price is read from the map by ID rather than from
                    // monthlyProduct, so the badge is right even when the yearly entry comes
                    // first.
                    PriceDetails p = MyApp.productMap.get(MyApp.productIds.get(0));
                    TextView saleView = binding.tvSale;
                    StringBuilder builder = new StringBuilder().append('-');
                    String off;
                    if (p != null) {
                        // Saving of the yearly plan against twelve monthly payments, rounded half up
                        long monthlyMicros = p.amountMicros;
                        long yearlyMicros = value.amountMicros;
                        // Example: monthly 2000000 and yearly 9990000 give twelveMonths 24000000
                        // and savedTimes100 1401000000. The quotient is 58.375, so percent is 58.
                        // The fraction 0.375 is below 0.5, so the badge reads "- 58%" with the
                        // space after the dash.
                        long twelveMonths = 12 * monthlyMicros;
                        long savedTimes100 = (twelveMonths - yearlyMicros) * 100;
                        int percent = (int) (savedTimes100 / twelveMonths);
                        if (savedTimes100 * 1.0F / twelveMonths - percent < 0.5) {
                            off = " " + percent + "%";
                        } else {
                            StringBuilder roundedBuilder = new StringBuilder().append(' ');
                            percent++;
                            off = roundedBuilder.append(percent).append('%').toString();
                        }
                    } else {
                        // With no monthly entry the badge falls back to "-42%", without the inner
                        // space.
                        off = "42%";
                    }
                    saleView.setText(builder.append(off).toString());
                }
            }
        }else {
            binding.tvSale.setText("-42% ");
            binding.tMonth.setText(getContext().getText(R.string.weekly) + " : $1.99");
            binding.tvYear.setText(getContext().getText(R.string.anually) + " : $9.99");
        }
        // Default selection is the yearly plan, applied after the labels are set.
        selectPlan(false);
    }

    /**
     * Exactly one of the two rows ends up selected, and selectedProduct follows it, even when that
     * product is still null.
     */
    public final void selectPlan(boolean isMonth) {
        if (isMonth) {
            selectedProduct = monthlyProduct;
            binding.llMonth.setSelected(true);
            binding.llYear.setSelected(false);
        } else {
            selectedProduct = yearlyProduct;
            binding.llMonth.setSelected(false);
            binding.llYear.setSelected(true);
        }
    }

}
