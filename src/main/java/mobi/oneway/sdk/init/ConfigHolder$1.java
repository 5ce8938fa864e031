package mobi.oneway.sdk.init;

import mobi.oneway.sdk.OnewaySdkError;
import mobi.oneway.sdk.core.PlacementRegistry;
import mobi.oneway.sdk.base.AdMonitor;

class ConfigHolder$1 implements Runnable {

	final ConfigHolder holder;
	final String message;

	ConfigHolder$1(ConfigHolder holder, String message) {
		this.holder = holder;
		this.message = message;
	}

	@Override
	public void run() {
		AdMonitor monitor = PlacementRegistry.getMonitor(this.holder.adType);
		if(monitor != null) {
			monitor.onSdkError(OnewaySdkError.INITIALIZE_FAILED, this.message);
		}

	}
}
