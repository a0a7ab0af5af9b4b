// Stand-in for Firebase Authentication (not served here): a sign-in's result.
package com.google.firebase.auth;

public interface AuthResult {
}
