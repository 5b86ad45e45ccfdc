/*
 * An empty interface that declares no methods or constants.
 */
package app.license;

public interface LicenseTokenSource {
}
