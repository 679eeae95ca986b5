/*
 * Runnable that makes one HTTP request to the URL resolved from urlArgs with HttpURLConnection's
 * default GET. It reports the outcome as a Message sent to the given Handler. A 200 response sends
 * the body. Any other status sends the status code. Any exception, including a timeout or a
 * failure while reading, sends the exception text.
 */
package com.tortetro.cjg.network;

import android.os.Handler;
import android.os.Message;

import com.tortetro.cjg.global.GlobalVar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTask implements Runnable
{
    private String urlArgs;
    private Handler handler;

    public HttpTask(String urlArgs, Handler handler)
    {
        this.urlArgs = urlArgs;
        this.handler = handler;
    }

    @Override
    public void run()
    {
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        try
        {
            URL objUrl = new URL(GlobalVar.resolveUrl(urlArgs));
            conn = (HttpURLConnection)objUrl.openConnection();
            // Connecting and reading each wait up to 10 seconds; hitting either limit throws a
            // SocketTimeoutException and is reported as a network error.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.connect();

            int responseCode = conn.getResponseCode();

            // obtainMessage sets the handler as the target, so sendToTarget delivers to the thread
            // that created the handler.
            Message msg = handler.obtainMessage();
            if(responseCode == HttpURLConnection.HTTP_OK)
            {
                inputStream = conn.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                StringBuffer sbResult = new StringBuffer();
                String inputLine;
                // readLine strips line endings, so "a\nb" arrives as "ab".
                while((inputLine = bufferedReader.readLine()) != null)
                {
                    sbResult.append(inputLine);
                }
                msg.arg1 = GlobalCon.RESPONSE_SUCCESS;
                msg.obj = sbResult.toString();
                msg.sendToTarget();
            }
            else
            {
                // Every non-200 status is treated as a server error; a 404, for example, sends
                // arg1 = 3 with obj "404".
                msg.arg1 = GlobalCon.RESPONSE_SERVER_ERROR;
                msg.obj = Integer.toString(responseCode);
                msg.sendToTarget();
            }
        }
        catch (Exception e)
        {
            Message msg = handler.obtainMessage();
            msg.arg1 = GlobalCon.RESPONSE_NETWORK_ERROR;
            msg.obj = e.toString();
            msg.sendToTarget();
        }
        finally
        {
            // Runs on every path, so the stream and the connection are released even after an
            // exception has been reported.
            try
            {
                if(inputStream != null)
                {
                    inputStream.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            if(conn != null)
            {
                conn.disconnect();
            }
        }
    }
}
