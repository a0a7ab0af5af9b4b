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
            "call_for_OTP", "Get the OTP by a call",
            "cancel", "Cancel",
            "email_for_OTP", "Get the OTP by email",
            "enter_valid_OTP", "Enter a valid OTP",
            "get_OTP", "Get OTP",
            "login", "Login",
            "my_wallet", "My Wallet",
            "or", "or",
            "otp_verification", "OTP Verification",
            "please_enter_OTP_below", "Please enter the OTP below",
            "relax_we_will_automatically_validate_otp", "Relax, we will validate the OTP automatically",
            "resend_code", "Resend code",
            "verify", "Verify",
            "wallet_transfer_msg", "Your wallet balance moves to the new number",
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
    };

    static final Map<String, String> MAP;

    static {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < PAIRS.length; i += 2) m.put(PAIRS[i], PAIRS[i + 1]);
        MAP = Collections.unmodifiableMap(m);
    }
}
