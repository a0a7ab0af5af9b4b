// Part of the stand-in for the app's REST backend (the real server can't be had here).
// The language JSON (key -> label) served by getLanguageValues.
package backend;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

final class Labels {

    private static final String[] PAIRS = {
            "add_unit_type_tenant", "Add Tenant",
            "agreement_end_date", "Agreement End Date",
            "agreement_start_date", "Agreement Start Date",
            "attach_police_verification_document", "Attach Police Verification Document",
            "attach_rent_agreement", "Attach Rent Agreement",
            "attach_unit_type_rent_agreement", "Attach Rent Agreement",
            "cancel", "Cancel",
            "choose_from_file", "Choose from File",
            "choose_from_gallery", "Choose from Gallery",
            "creating_unit_type_tenant_account", "Creating tenant account...",
            "email_ID", "Email ID",
            "error", "Error",
            "failed_to_generate_PDF_file", "Failed to generate PDF file",
            "female", "Female",
            "first_name", "First Name",
            "last_name", "Last Name",
            "male", "Male",
            "mobile_number", "Mobile Number",
            "ok", "OK",
            "permanent_address", "Permanent Address",
            "please_enter_valid_email_id", "Please enter a valid email ID",
            "please_enter_valid_first_name", "Please enter a valid first name",
            "please_enter_valid_last_name", "Please enter a valid last name",
            "please_enter_valid_mobile_number", "Please enter a valid mobile number",
            "please_enter_valid_permanent_address", "Please enter a valid permanent address",
            "please_select_rent_agreement_start_date", "Please select the rent agreement start date",
            "please_select_rent_agreement_end_date", "Please select the rent agreement end date",
            "save", "Save",
            "select_option", "Select Option",
            "take_photo", "Take Photo",
            "unit_type_tenant_details", "Tenant Details",
            "until_you_grant_the_permission", "Until you grant the permission, this feature can't be used",
            "you_can_not_upload_more_then_10_files", "You can not upload more than 10 files",
            "you_can_not_upload_more_then_1_files", "You can not upload more than 1 file",
            "no_data", "No data",
            "no_internet_connection", "No internet connection",
            "tenant_added_successfully", "Tenant added successfully",
            "tenant_details", "Tenant Details",
            "your_owner", "Your Owner",
            "child_security", "Child may leave the gate only with my approval",
            "close_home_for_gatekeeper", "My home is closed (tell the gatekeeper)",
            "tenant_can_view_account", "Tenant can view the unit's account",
            "show_birthday", "Show my birthday to members",
            "show_mobile_number", "Show my mobile number to members",
            "share_mobile_with_gatekeeper", "Share my mobile number with the gatekeeper",
            "visitor_approval", "Visitors need my approval",
            "group_visitor_approval", "Group visitors need my approval",
            "do_not_disturb", "Do not disturb",
            "visitor_pop_up", "Show visitor requests over other apps",
            "hide_mobile_in_chat", "Hide my mobile number in chat",
            "mute_notification", "Mute notification sound",
            "deactivate_account", "Deactivate Account",
            "deactivate_account_confirm", "Deactivate your account?",
            "delete_tenant_confirm", "Remove this tenant?",
            "close_home_confirm", "Close your home? The gatekeeper will be told.",
            "from_time", "From",
            "to_time", "To",
            "allow", "Allow",
            "allow_display_over_other_apps", "Allow the app to show visitor requests over other apps",
            "payment", "Payments",
            "dues", "Dues",
            "choose_payment_gateway", "Pay with",
            "name", "Name",
            "company_name", "Company Name",
            "gst_number", "GST Number",
            "close", "Close",
            "please_enter_name", "Please enter a name",
            "payment_not_made", "The payment was not made",
            "payment_successful", "Payment successful",
            "no_payment_gateway", "No payment gateway is available",
            "something_went_wrong", "Something went wrong",
            "block_chat_msg", "is blocked. Unblock to send messages?",
            "unblock", "Unblock",
            "report", "Report",
            "report_user", "Report User",
            "report_reason", "Reason",
            "share_location", "Share Location",
            "share_contact", "Share Contact",
            "address", "Address",
            "latitude", "Latitude",
            "longitude", "Longitude",
            "please_enter_valid_location", "Please enter a valid latitude and longitude",
    };

    static final Map<String, String> MAP;

    static {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < PAIRS.length; i += 2) m.put(PAIRS[i], PAIRS[i + 1]);
        MAP = Collections.unmodifiableMap(m);
    }
}
