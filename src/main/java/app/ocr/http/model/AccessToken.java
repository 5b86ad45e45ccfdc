/*
 * Holds the access_token string from a token reply; it cannot change after construction.
 */
package app.ocr.http.model;

public class AccessToken {
    public final String token;

    public AccessToken(String token) {
        this.token = token;
    }
}
