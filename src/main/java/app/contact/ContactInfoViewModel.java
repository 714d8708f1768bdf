/*
 * Backs a screen where the user confirms a new email address or mobile number with an OTP.
 * setContactInfo must run first: it sets the mode and the contact that resendOtp and submitOtp
 * read later. resendOtp asks the repository to send a new OTP. submitOtp checks the entered code
 * and posts a change-contact request. Each request runs on the io scheduler and delivers on the ui
 * scheduler, is added to the base class's CompositeDisposable, and reports back to the screen as
 * ScreenEvent values on liveEvent.
 */
package app.contact;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ObservableField;

import com.telvora.repository.models.api.changeContactInfo.ChangeContactInfoResponse;
import com.telvora.repository.models.api.changeContactInfo.Data;
import com.telvora.repository.models.api.otp.OtpResponse;
import com.telvora.repository.models.mapped.payloads.ChangeContactInfoPayload;
import com.telvora.repository.models.mapped.payloads.SendOtpPayload;

import schedulers.SchedulerProvider;

import app.repository.RemoteRepositoryImpl;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;

import kotlin.jvm.functions.Function1;

import logging.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public final class ContactInfoViewModel extends BaseViewModel {

  /**
   * Chooses between the email and mobile paths in resendOtp and both payload builders. It is
   * false, meaning mobile, until setContactInfo sets it.
   */
  private boolean emailMode;
  /**
   * Holds the confirmation text built by setContactInfo, exposed through getMessage2.
   */
  private final ObservableField message = new ObservableField("");
  public final ObservableField getOtp() {
    return this.otp;
  }

  /**
   * Holds the code the user types. submitOtp reads it both for the blank check and for the
   * payload.
   */
  private final ObservableField otp = new ObservableField("");
  private final ObservableField password = new ObservableField("");
  /**
   * Holds the single contact value that resend and submit send. Only one of emailContact and
   * mobileContact is written per setContactInfo call, so the other keeps its earlier value.
   */
  private final ObservableField contactInfo = new ObservableField("");
  private final ObservableField emailContact = new ObservableField("");
  private final ObservableField mobileContact = new ObservableField("");

  /**
   * Posts ClickedOnDialogDismiss(true) on liveEvent. It posts no LoadingState.
   */
  public final void showLoading() {
    this.getLiveEvent().setValue(new ScreenEvent.ClickedOnDialogDismiss(true));
  }

  public ContactInfoViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
    super(dataManager, schedulerProvider);
    Intrinsics.checkNotNullParameter(dataManager, "dataManager");
    Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
  }

  public final ObservableField getMessage2() {
    return this.message;
  }

  public final void setContactInfo(String contactInfo, boolean emailMode) {
    Intrinsics.checkNotNullParameter(contactInfo, "contactInfo");
    this.message.set("Verification OTP has been sent to " + contactInfo);
    this.emailMode = emailMode;
    this.contactInfo.set(contactInfo);
    if(emailMode) {
      this.emailContact.set(contactInfo);
    } else {
      this.mobileContact.set(contactInfo);
    }

  }

  /**
   * Uses whatever contactInfo holds. Before setContactInfo runs, that is "" and the mobile path is
   * taken.
   */
  public final void resendOtp() {
    if(this.emailMode) {
      this.sendEmailOtp(this.buildEmailOtpPayload((String) this.contactInfo.get()));
    } else {
      this.sendMobileOtp(this.buildMobileOtpPayload((String) this.contactInfo.get()));
    }

  }

  public final void submitOtp() {
    String otpValue = (String) this.otp.get();
    // Only a non-null blank value stops the submit. For example, "  " shows "Enter OTP" and sends
    // nothing, while a null value goes on to the request.
    if(otpValue != null ? StringsKt.isBlank(otpValue) : false) {
      this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages("Enter OTP"));
    } else {
      // The password argument is always the empty string here, not the password field.
      this.submitContactChange(this.buildChangeContactPayload("",
          (String) this.otp.get(),
          (String) this.contactInfo.get()));
    }
  }

  /**
   * The user GUID comes from the data manager's getEmail. The OTP type is "2" in email mode and
   * "1" otherwise. appType and app are fixed, and the contact goes into the email or mobile field
   * according to the mode.
   */
  private final ChangeContactInfoPayload buildChangeContactPayload(String password,
                                                                    String otp,
                                                                    String contact) {
    ChangeContactInfoPayload payload = new ChangeContactInfoPayload();
    ChangeContactInfoPayload.Data data = new ChangeContactInfoPayload.Data();
    data.setUserGuid(this.getDataManager().getEmail());
    data.setPassword(password);
    data.setOtp(otp);
    String otpType = this.emailMode ? "2" : "1";
    data.setOpt(otpType);
    data.setAppType("2");
    data.setApp("1");

    if(this.emailMode) {
      data.setEmailId(contact);
    } else {
      data.setMobileNumber(contact);
    }

    payload.setData(data);
    return payload;
  }

  private final void submitContactChange(ChangeContactInfoPayload payload) {
    // LoadingState(true) is posted before subscribing. Both callbacks post LoadingState(false)
    // first, so the loader clears whether the call succeeds or fails.
    this.getLiveEvent().setValue(new ScreenEvent.LoadingState(true));
    final Function1 onSuccess = (Function1)(new Function1() {
      public Object invoke(Object result) {
        return this.invoke((ChangeContactInfoResponse)result);
      }

      public final Unit invoke(ChangeContactInfoResponse response) {
        ContactInfoViewModel.this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        Data responseData = response.getData();

        // Only a status of exactly "1" counts as success. Null data or any other status shows the
        // message, or a fixed text when there is none.
        if(!Intrinsics.areEqual(responseData != null?responseData.getStatus():null, "1")) {
          Data errorData = response.getData();
          ContactInfoViewModel.this.getLiveEvent().setValue(new ScreenEvent.DisplayMessages(errorData != null && errorData.getMessage() != null?errorData.getMessage():"Unable to update contact details"));
        } else {
          // Reached only when the status is "1", so getData() is non-null here. A null message or
          // contact is replaced with "" before ChangeContactInfoSuccess is built.
          String successMessage = response.getData().getMessage();
          String contact = (String) ContactInfoViewModel.this.contactInfo.get();
          ContactInfoViewModel.this.getLiveEvent().setValue(new ScreenEvent.ChangeContactInfoSuccess(successMessage == null?"":successMessage, contact != null?contact:"", ContactInfoViewModel.this.emailMode));
        }

        return Unit.INSTANCE;
      }
    });

    final Function1 onError = (Function1)(new Function1() {
      public Object invoke(Object error) {
        return this.invoke((Throwable)error);
      }

      public final Unit invoke(Throwable error) {
        ContactInfoViewModel.this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        // The Kotlin intrinsic throws a NullPointerException if error is null. Otherwise the error
        // goes to the base class's handleError and is then logged.
        Intrinsics.checkNotNull(error);
        ContactInfoViewModel.this.handleError(error);
        Logger.logError(error);
        return Unit.INSTANCE;
      }
    });
    CompositeDisposable disposables = this.getDisposables();
    // The subscription is kept in the base class's disposables so it can be disposed together with
    // the others.
    disposables.add(this.getDataManager().changeContactInfo(payload)
        .subscribeOn(this.getSchedulerProvider().io())
        .observeOn(this.getSchedulerProvider().ui())
        .subscribe((Consumer)(new Consumer() {
          public final void accept(Object response) {
            onSuccess.invoke(response);
          }
        }), (Consumer)(new Consumer() {
          public final void accept(Object error) {
            onError.invoke(error);
          }
        })));
  }

  /**
   * The success callback ignores the OtpResponse, so the screen gets no event on success. Errors
   * go through handleError and the logger, and no LoadingState is posted on either path.
   */
  private final void sendMobileOtp(SendOtpPayload payload) {
    final Function1 onSuccess = (Function1)(new Function1() {
      public Object invoke(Object result) {
        return this.invoke((OtpResponse)result);
      }

      public final Unit invoke(OtpResponse otpResponse) {
        return Unit.INSTANCE;
      }
    });
    final Function1 onError = (Function1)(new Function1() {
      public Object invoke(Object error) {
        return this.invoke((Throwable)error);
      }

      public final Unit invoke(Throwable error) {
        Intrinsics.checkNotNull(error);
        ContactInfoViewModel.this.handleError(error);
        Logger.logError(error);
        return Unit.INSTANCE;
      }
    });
    CompositeDisposable disposables = this.getDisposables();
    disposables.add(this.getDataManager().sendOtp(payload)
        .subscribeOn(this.getSchedulerProvider().io())
        .observeOn(this.getSchedulerProvider().ui())
        .subscribe((Consumer)(new Consumer() {
          public final void accept(Object response) {
            onSuccess.invoke(response);
          }
        }), (Consumer)(new Consumer() {
          public final void accept(Object error) {
            onError.invoke(error);
          }
        })));
  }

  /**
   * Matches sendMobileOtp step for step and calls the same repository sendOtp. Only the payload
   * passed in differs.
   */
  private final void sendEmailOtp(SendOtpPayload payload) {
    final Function1 onSuccess = (Function1)(new Function1() {
      public Object invoke(Object result) {
        return this.invoke((OtpResponse)result);
      }

      public final Unit invoke(OtpResponse otpResponse) {
        return Unit.INSTANCE;
      }
    });
    final Function1 onError = (Function1)(new Function1() {
      public Object invoke(Object error) {
        return this.invoke((Throwable)error);
      }

      public final Unit invoke(Throwable error) {
        Intrinsics.checkNotNull(error);
        ContactInfoViewModel.this.handleError(error);
        Logger.logError(error);
        return Unit.INSTANCE;
      }
    });
    CompositeDisposable disposables = this.getDisposables();
    disposables.add(this.getDataManager().sendOtp(payload)
        .subscribeOn(this.getSchedulerProvider().io())
        .observeOn(this.getSchedulerProvider().ui())
        .subscribe((Consumer)(new Consumer() {
          public final void accept(Object response) {
            onSuccess.invoke(response);
          }
        }), (Consumer)(new Consumer() {
          public final void accept(Object error) {
            onError.invoke(error);
          }
        })));
  }

  private final SendOtpPayload buildEmailOtpPayload(String email) {
    SendOtpPayload payload = new SendOtpPayload();
    SendOtpPayload.Data data = new SendOtpPayload.Data();
    data.setEmailId(email);
    // Type 3 is used by both OTP payload builders. Only the email field or the mobile field is
    // set.
    data.setType(Integer.valueOf(3));
    payload.setData(data);
    return payload;
  }

  private final SendOtpPayload buildMobileOtpPayload(String number) {
    SendOtpPayload payload = new SendOtpPayload();
    SendOtpPayload.Data data = new SendOtpPayload.Data();
    data.setMobileNumber(number);
    data.setType(Integer.valueOf(3));
    payload.setData(data);
    return payload;
  }

  public final ObservableField getPassword() {
    return this.password;
  }

  /**
   * Delegates to submitOtp, so the blank check applies here too.
   */
  public final void onSubmitClicked() {
    this.submitOtp();
  }
}
