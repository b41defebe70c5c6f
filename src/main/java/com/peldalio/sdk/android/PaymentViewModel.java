/*
 * Turns the status query parameter of a URL into a payment lookup, and publishes the lookup's
 * loading flag and resulting status as LiveData. setPaymentId must be called before
 * onPaymentStatusChanged, or the lookup is skipped without notice. The NetworkModule and
 * PaymentInformationModule are built lazily on the first lookup, and the second wraps the first.
 * Results are collected in viewModelScope, so collection stops when the ViewModel is cleared.
 */
package com.peldalio.sdk.android;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.peldalio.shared.di.NetworkModule;
import com.peldalio.shared.di.PaymentInformationModule;
import com.peldalio.shared.domain.model.PaymentState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentViewModel extends ViewModel {
  @NotNull
  private final Lazy<NetworkModule> networkModule =
      LazyKt.lazy(PaymentViewModelNetworkModuleInitializer.INSTANCE);
  @NotNull
  private final Lazy<PaymentInformationModule> paymentModule =
      LazyKt.lazy(() -> new PaymentInformationModule(getNetworkModule()));
  @Nullable
  private String paymentId;
  @NotNull
  private final MutableLiveData<Boolean> _loadingState = new MutableLiveData<>();
  @NotNull
  private final MutableLiveData<PaymentStatus> _paymentStatus = new MutableLiveData<>();

  private NetworkModule getNetworkModule() {
    return networkModule.getValue();
  }

  private PaymentInformationModule getPaymentModule() {
    return paymentModule.getValue();
  }

  @NotNull
  public final LiveData<Boolean> getLoadingState() {
    return _loadingState;
  }

  @NotNull
  public final LiveData<PaymentStatus> getPaymentStatus() {
    return _paymentStatus;
  }

  public final void setPaymentId(@NotNull String id) {
    paymentId = id;
  }

  public final void onPaymentStatusChanged(@Nullable String url) {
    if (url != null) {
      Uri uri = Uri.parse(url);
      String status = uri.getQueryParameter("status");
      // A missing or empty status does nothing. For example, a URL ending in "?status=done" sends
      // "done" to the lookup.
      if (status != null && status.length() != 0) {
        getPaymentStatus(status);
      }
    }
  }

  private void getPaymentStatus(String status) {
    String id = paymentId;
    if (id != null) {
      // Every emitted data state updates the loading flag, so observers see it go on and off as
      // the lookup progresses.
      getPaymentModule().getPaymentInformation().execute(id, status).collectCommon(ViewModelKt.getViewModelScope(this), dataState -> {
        _loadingState.setValue(dataState.isLoading());
        PaymentState data = dataState.getData();
        // States with no data, such as one still loading, change only the loading flag and leave
        // the last status in place.
        if (data != null) {
          _paymentStatus.setValue(PaymentStateListenerKt.toPaymentStatus(data));
        }
        return Unit.INSTANCE;
      });
    }
  }
}
