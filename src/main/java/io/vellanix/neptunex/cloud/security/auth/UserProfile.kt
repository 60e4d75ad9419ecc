/*
 * Carries a user name and password; hwid and ipv4Address are assigned after construction and must
 * be set before any read.
 */
package io.vellanix.neptunex.cloud.security.auth

data class UserProfile(val userName: String, val password: String) {

    /**
     * Declared in the body, so data class equals, hashCode, toString and copy ignore it; reading
     * it unassigned throws.
     */
    lateinit var hwid: String
    lateinit var ipv4Address: String

}
