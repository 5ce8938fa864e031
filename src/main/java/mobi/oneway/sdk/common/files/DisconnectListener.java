/*
 * Connect listener that is also told when connectivity drops to none.
 */
package mobi.oneway.sdk.common.files;

public interface DisconnectListener extends ConnectListener {

    void onDisconnected();
}
