// Stand-in for the Paytm native SDK's UPI option model (the SDK is not served here): the one
// field the app reads, the UPI app's name.
package net.one97.paytm.nativesdk.instruments.upicollect.models;

public class UpiOptionsModel {
    public String appName;
}
