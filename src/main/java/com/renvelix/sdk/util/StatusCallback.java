/*
 * OkHttp callback for status reports: it logs failures and reads the response body and discards
 * it.
 */
package com.renvelix.sdk.util;

import com.renvelix.sdk.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of the status report request
 */

final class StatusCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {

        Logger.e("errRepo onFailure:"+e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        // string() reads the body fully and closes it, which frees the connection.
        response.body().string();
    }
}
