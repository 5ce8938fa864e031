/*
 * Selects which TelephonyManager value getTelephonyInfo returns; the first three are gated by
 * hasPhonePermission.
 */
package mobi.oneway.sdk.common.files;

enum TelephonyProperty {
    // Phone state, require READ_PHONE_STATE permission
    IMSI,
    IMEI,
    simSerialNumber,

    networkType,
    networkOperator,
    networkOperatorName,
    simOperator,
    simOperatorName,
    simState,
}
