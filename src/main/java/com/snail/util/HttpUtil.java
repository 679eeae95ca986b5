/*
 * Runs HTTP requests off the main thread and reports results through the three nested callback
 * interfaces. get, post and postError each start a new thread with a task object, while
 * requestAndNotify picks httpGet when params is null and sendRequest otherwise, then posts the
 * outcome to a handler on the main looper. download starts a resumable DownloadTask that writes to
 * the path built by getFullPath and reports progress and completion on the UI thread.
 * sendFileToServer zips a file next to its source, checks the zip's size and sends it as multipart
 * data through uploadFile, calling its listener on the caller's thread.
 */
package com.snail.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.snail.sdk.core.util.LogUtil;
import com.snail.statistic.update.FileNotValidException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpUtil {

	public static final String TAG = "HttpUtil";

	public static final String PIC_DIR = "pic";

	/**
	 * Bound to the main looper when the class loads, so Runnables posted here from worker threads
	 * run on the UI thread.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * 发送一个get请求，回显有ListenerCallback处理
	 * 
	 * @param address
	 *            请求地址
	 * @param listener
	 *            请求结果回调
	 */
	public static void get(final String address,
			final HttpCallbackListener listener) {
		// Each call creates and starts a new Thread, and nothing here limits how many run at once;
		// post and postError below work the same way.
		new Thread(new GetRequestTask(address, listener)).start();
	}

	/**
	 * 发送一个post请求，带请求参数，请求结果由ListenerCallback处理
	 * 
	 * @param address
	 *            请求地址
	 * @param params
	 *            请求参数
	 * @param listener
	 *            请求结果回调
	 */
	public static void post(final String address, String params,
			final HttpCallbackListener listener) {
		new Thread(new PostRequestTask(address, params, listener)).start();
	}

	/**
	 * 发送一个post请求，带请求参数，请求结果由ListenerCallback处理。本函数特殊化处理发送错误日志
	 * 
	 * @param address
	 *            请求地址
	 * @param params
	 *            请求参数
	 * @param listener
	 *            请求结果回调
	 */
	public static void postError(final String address, final String params,
			final HttpCallbackListener listener) {
		new Thread(new PostErrorRequestTask(address, params, listener)).start();
	}

	/**
	 * 下载一个文件到指定的位置
	 * 
	 * @param context
	 *            上下文
	 * @param url
	 *            请求路径
	 * @param subpath
	 *            在SD卡中的位置
	 * @param prefixStr
	 *            文件名后缀
	 * @param listener
	 *            请求结果回调
	 */
	public static DownloadTask download(Context context, String url,
			final String subpath, final String prefixStr,
			HttpDownloadListener listener) {
		// The Toast and AsyncTask.execute on this path expect to be called from the main thread; a
		// null return means no task was started and the listener is never called.
		if (!SnailUtil.isMountedSDCard()) {
			Toast.makeText(context, "未发现SD卡", Toast.LENGTH_SHORT).show();
			return null;
		} else {
			DownloadTask task = new DownloadTask(listener);
			// The argument order must match doInBackground, which reads params[0] as the URL,
			// params[1] as the directory and params[2] as the name suffix.
			task.execute(url, subpath, prefixStr);
			return task;
		}
	}

	/**
	 * 请求指定地址，在主线程返回结果或者错误信息
	 * 
	 * @param url
	 *            请求URl
	 * @param params
	 *            请求参数
	 * @param shoulPost
	 *            是否发送POST请求
	 * @param listener
	 *            请求返回结果
	 */
	static void requestAndNotify(final String url, final String params,
			final boolean shoulPost, final HttpCallbackListener listener) {
		String result = null;
		try {
			// A null params selects a plain GET; any non-null string, even an empty one, goes to
			// sendRequest.
			if (params == null) {
				// 执行get请求
				result = httpGet(url);
			} else {
				// 执行post请求
				result = sendRequest(url, params, shoulPost);
			}
			// The result is passed back through the main-thread handler; any exception from either
			// request path, including IOException rethrown unchecked by sendRequest, is routed to
			// the failure notifier instead.
			handler.post(new SuccessNotifier(listener, result));
		} catch (Exception e) {
			handler.post(new FailureNotifier(listener, e));
		}
	}

	/**
	 * 执行实际的网络操作，并将最终结果返回
	 * 
	 * @param address
	 *            请求路径
	 * @param params
	 *            请求参数
	 * @param shouldPost
	 *            是否执行post请求
	 * @return 返回请求结果或者错误信息
	 */
	static String sendRequest(String address, String params, boolean shouldPost) {
		// IOException is caught only to be rethrown unchecked through sneakyThrow, so callers get
		// the original exception without declaring it.
		try {
			String result = null;
			if (shouldPost) {
				HttpURLConnection connection = null;
				BufferedReader reader = null;
				try {
					URL url = new URL(address);
					connection = (HttpURLConnection) url.openConnection();
					connection.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded");
					connection.setRequestMethod("POST");
					// The POST path allows 15 s to connect and 40 s to read, which is longer than
					// the 20 s read timeout used by httpGet.
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(40000);
					connection.setDoInput(true);
					connection.setDoOutput(true);
					// With a null params no body is written, and the request is still sent as a
					// POST with setDoOutput set.
					if (params != null) {
						OutputStreamWriter writer = new OutputStreamWriter(
								connection.getOutputStream(),
								Charset.forName("UTF-8"));
						writer.write(params);
						writer.flush();
					}
					InputStream in = connection.getInputStream();
					reader = new BufferedReader(new InputStreamReader(in));
					StringBuilder response = new StringBuilder();
					String line;
					// readLine drops line terminators, so a multi-line response comes back as one
					// string with its lines joined directly together.
					while ((line = reader.readLine()) != null) {
						response.append(line);
					}
					result = response.toString();
				} finally {
					if (reader != null) {
						reader.close();
					}
					if (connection != null) {
						connection.disconnect();
					}
				}
			} else {
				// When shouldPost is false, params is parsed as a form string and still sent as an
				// HTTP POST through DefaultHttpClient. For example "a=1&b" gives the pairs (a,"1")
				// and (b,""), and "a=1=2" keeps only (a,"1").
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				if (params.contains("&")) {
					String[] strArr = params.split("&");
					if (strArr != null && strArr.length > 0) {
						String[] keyValue;
						for (String item : strArr) {
							keyValue = item.split("=");
							LogUtil.d("TAG", "name value paire is " + item);
							if (keyValue.length == 1)
								nameValuePairs
										.add(new BasicNameValuePair(keyValue[0], ""));
							else
								nameValuePairs.add(new BasicNameValuePair(
										keyValue[0], keyValue[1]));
						}
					}
				} else {
					// With no '&' the string is taken as a single key=value pair, so "k=v" becomes
					// (k,"v").
					String[] param = params.split("=");
					String key = param[0];
					String value = param[1];
					nameValuePairs.add(new BasicNameValuePair(key, value));
				}
				// Keys and values are URL-encoded here as UTF-8, so the input string should hold
				// raw values rather than encoded ones.
				UrlEncodedFormEntity urlEn = new UrlEncodedFormEntity(
						nameValuePairs, HTTP.UTF_8);
				HttpClient client = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(address);
				httppost.setEntity(urlEn);
				// 设置链接超时的时间设定为15000ms
				client.getParams().setParameter(
						CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
				// 设置读取超时的时间设定为15000ms
				client.getParams().setParameter(
						CoreConnectionPNames.SO_TIMEOUT, 15000);

				HttpResponse response = client.execute(httppost);
				Log.d("SnailLog",
						"result code is " + response.getStatusLine().getStatusCode());
				result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			}
			return result;
		} catch (IOException e) {
			// The throw keyword is only there to satisfy the compiler; sneakyThrow itself throws
			// the IOException.
			throw HttpUtil.<RuntimeException> sneakyThrow(e);
		}
	}

	/**
	 * 原样抛出受检异常，调用方无需声明
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		// Because of generic erasure the cast is not checked at runtime, so a checked exception
		// escapes while the compiler treats it as T, a RuntimeException at the call site.
		throw (T) thrown;
	}

	/**
	 * 执行get请求，并且返回请求数据
	 * 
	 * @param address
	 *            请求路径
	 * @return 返回请求结果数据
	 * @throws IOException
	 */
	private static String httpGet(String address) throws IOException {
		HttpURLConnection connection = null;
		BufferedReader reader = null;
		try {
			URL url = new URL(address);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(20000);
			// getInputStream below throws for error status codes, so the response-code log is
			// reached only after a successful open.
			connection.connect();
			InputStream in = connection.getInputStream();
			reader = new BufferedReader(new InputStreamReader(in));
			StringBuilder response = new StringBuilder();
			String line;
			int resCode = connection.getResponseCode();
			// getContentLength returns -1 when the server sends no length, and the value is only
			// logged.
			int length = connection.getContentLength();
			Log.d("SnailLog", "result code is " + resCode);
			Log.d("SnailLog", "result length is " + length);
			while ((line = reader.readLine()) != null) {
				response.append(line);
			}
			// This resolves the host name again and logs its IP address; a lookup failure here
			// raises UnknownHostException, which propagates as an IOException even after the body
			// has been read.
			Log.d("SnailLog",
					"result length is "
							+ InetAddress.getByName(url.getHost())
									.getHostAddress());
			return response.toString();
		} finally {
			if (reader != null) {
				reader.close();
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * 获取下载文件完整路劲
	 * 
	 * @param subPath
	 *            SD卡路线
	 * @param downloadPath
	 *            下载文件的url
	 * @param prefixStr
	 *            文件名后缀
	 * @return 返回下载文件完整路径
	 */
	public static String getFullPath(final String subPath,
			final String downloadPath, final String prefixStr) {
		// The replace call collapses each "//" into "/", for example when the directory already
		// ends with a slash. It runs over the whole string.
		return (SnailUtil.getDirPath(subPath)
				+ "/"
				+ HttpUtil.getFileName(downloadPath, prefixStr)).replace("//",
						"/");
	}

	/**
	 * 获取加上后缀的文件名，例如下载地址为.../ad.jpg、后缀为1，则文件名为ad-1.jpg
	 * 
	 * @param fileName
	 *            文件全路径
	 * @param prefixStr
	 *            文件名后缀
	 * @return 新文件名，无法解析时返回null
	 */
	public static String getFileName(final String fileName,
			final String prefixStr) {
		if (!TextUtils.isEmpty(fileName)) {
			String path = null;
			int index = fileName.lastIndexOf("/");
			int dotind = fileName.lastIndexOf(".");
			// The last '.' must come after the last '/'. For "/dir.v2/file", null is returned.
			if (index != -1 && dotind > index) {
				String start = fileName.substring(index + 1, dotind);
				String end = fileName.substring(dotind);
				path = start + "-" + prefixStr + end;
			}
			return path;
		}
		return null;
	}

	/**
	 * 上报网络状态
	 * 
	 * @param context
	 *            上下文
	 * @param addresUrl
	 *            请求路径
	 * @param channel
	 *            渠道
	 * @param oldVersion
	 *            版本
	 * @param type
	 *            类型
	 * @param parmess
	 *            附加数据
	 * @param listener
	 *            请求回调
	 */
	public static void upUpdateNetWorkState(final Context context,
			final String addresUrl, final String channel,
			final String oldVersion, final String type, final String parmess,
			final HttpCallbackListener listener) {
		StringBuilder sb = new StringBuilder();
		// Values are appended without URL encoding, so an '&' or '=' inside channel, type or
		// parmess changes how the string is split later.
		sb.append("deviceType=" + Build.MODEL + "&");
		sb.append("networkState=" + SnailUtil.getNetWorkType(context) + "&");
		sb.append("channel=" + channel + "&");
		sb.append("version=" + oldVersion + "&");
		sb.append("type=" + type + "&");
		sb.append("parmess=" + parmess);
		Log.d("TAG", "upUpdateNetWorkState sb is " + sb.toString());
		// The built string goes through post, so the request runs on a new thread and its result
		// reaches the listener.
		post(addresUrl, sb.toString(), listener);
	}

	/**
	 * 上传网络状态
	 * 
	 * @param context
	 *            上下文
	 * @param addressUrl
	 *            请求路径
	 * @param channel
	 *            渠道
	 * @param version
	 *            版本
	 * @param type
	 *            类型
	 * @param parmess
	 *            附加数据
	 * @param dPid
	 *            附加参数
	 * @param listener
	 *            请求回调
	 */
	public static void upJavaNetWorkState(final Context context,
			final String addressUrl, final String channel,
			final String version, final String type, final String parmess,
			final String dPid, final HttpCallbackListener listener) {
		new Thread(new UpJavaNetWorkStateTask(context, channel, version, type,
				parmess, dPid, addressUrl, listener)).start();
	}

	/**
	 * The same boundary string is used in the Content-Type header and to open and close each part
	 * in uploadFile; the two must match.
	 */
	private static String boundary = "--------httppost123";

	/**
	 * 将文件压缩后传送到服务器
	 * 
	 * @param filePath
	 *            文件全路径
	 * @param id
	 *            参数
	 * @param fileSize
	 *            压缩文件大小上限(KB)
	 * @param addressUrl
	 *            服务器地址
	 * @param listener
	 *            回调监听
	 */
	public static void sendFileToServer(String filePath, String id,
			int fileSize, String addressUrl, HttpUpLoadListener listener) {
		String inFileName = filePath;
		// headname keeps everything up to and including the last '/'. For "/sdcard/log/a.txt" it
		// is "/sdcard/log/", so the zip is created beside the source file.
		String headname = inFileName.substring(0,
				inFileName.lastIndexOf("/") + 1);
		// Math.random()*10+1 lies in [1,11), so add is 1 to 10 and the zip name is the current
		// time in milliseconds plus that offset, followed by ".zip".
		int add = (int) (Math.random() * 10 + 1);
		long time = add + System.currentTimeMillis();
		String zipName = String.valueOf(time) + ".zip";
		File zipFile = null;
		FileInputStream fileInputStream = null;
		try {
			if (!new File(inFileName).exists()) {
				listener.onFailure("file not found");
				return;
			}
			ZipUtil.zipFolder(inFileName, headname + zipName);
			zipFile = new File(headname + zipName);
			fileInputStream = new FileInputStream(zipFile);
			// available() is used as the zip's byte length, and the stream is closed right away
			// because it is needed only for this size check.
			long len = fileInputStream.available();
			fileInputStream.close();
			// fileSize is in KB, so a limit of 100 rejects any zip larger than 102400 bytes.
			if (len > fileSize * 1024) {
				if (zipFile != null && zipFile.exists()) {
					zipFile.delete();
				}
				listener.onFailure("file is big");
				return;
			}
			// 将zip文件传给服务器
			byte[] bys = uploadFile(addressUrl, zipFile, id);
			// The response bytes are decoded with the platform default charset.
			String resultStr = new String(bys);
			Log.d("TAG", "成功  Result == " + resultStr + " - " + zipName);
			listener.onSuccess(resultStr);
		} catch (Exception e) {
			// This catch also receives the RuntimeException that uploadFile wraps around upload
			// failures, so every failure reaches onFailure as a message ending with the zip name.
			listener.onFailure("error exception " + e.getMessage() + " - "
					+ zipName);
		} finally {
			// Runs on every path, including success, so the temporary zip never stays on disk
			// after the call.
			if (zipFile != null && zipFile.exists()) {
				zipFile.delete();
			}
		}
	}

	/**
	 * 上传文件
	 * 
	 * @param serverURL
	 *            服务器地址
	 * @param file
	 *            文件
	 * @param id
	 *            号码
	 * @return 服务器返回的数据
	 * @throws RuntimeException
	 *             上传失败时抛出
	 */
	private static byte[] uploadFile(String serverURL, File file, String id) {
		byte[] result = null;
		DataOutputStream ds = null;
		InputStream is = null;
		ByteArrayOutputStream baos = null;
		try {
			URL url = new URL(serverURL);
			HttpURLConnection httpURLConnection = (HttpURLConnection) url
					.openConnection();
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setUseCaches(false);
			httpURLConnection.setConnectTimeout(10 * 1000);
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setRequestProperty("Content-Type",
					"multipart/form-data; boundary=" + boundary);
			httpURLConnection.connect();

			ds = new DataOutputStream(httpURLConnection.getOutputStream());
			// The body has two parts: a form field named "id" with a URL-encoded value, then a
			// part named file holding the whole zip. A final boundary ending in "--" closes the
			// body.
			ds.writeBytes("--" + boundary + "\r\n");
			ds.writeBytes("Content-Disposition: form-data; name=\"" + "id"
					+ "\"\r\n");
			ds.writeBytes("\r\n");
			ds.writeBytes(URLEncoder.encode(id, "UTF-8") + "\r\n");

			ds.writeBytes("--" + boundary + "\r\n");
			ds.writeBytes("Content-Disposition: form-data; " + "name=file;"
					+ " filename=\"" + URLEncoder.encode(file.getName(), "UTF-8") + "\""
					+ "\r\n");
			ds.writeBytes("Content-Type: multipart/form-data\r\n");
			ds.writeBytes("\r\n");
			// The whole file is read into memory before it is written, so memory use grows with
			// the zip's size.
			ds.write(readFileBytes(file));
			ds.writeBytes("\r\n");

			ds.writeBytes("--" + boundary + "--" + "\r\n");
			ds.writeBytes("\r\n");

			is = httpURLConnection.getInputStream();
			baos = new ByteArrayOutputStream();
			int i = 0;
			// The response is copied one byte at a time into memory, and the loop ends when the
			// server closes the stream.
			while ((i = is.read()) != -1) {
				baos.write(i);
			}
			httpURLConnection.disconnect();
			is.close();
			baos.close();
			ds.close();

			result = baos.toByteArray();
		} catch (Exception e) {
			// Any failure is rethrown unchecked with the cause attached, so the method never
			// returns null by catching an error.
			throw new RuntimeException(e);
		} finally {
			// These closes cover the early-exit path; on success the streams were already closed
			// above and are closed again here.
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			if (baos != null)
				try {
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			if (ds != null)
				try {
					ds.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return result;
	}

	/**
	 * 读取文件内容
	 * 
	 * @param file
	 *            路径
	 * @return 文件数据
	 * @throws IOException
	 */
	private static byte[] readFileBytes(File file) throws IOException {
				// The file is read in 1024-byte chunks and the full content is returned as one
				// array.
				FileInputStream fis = new FileInputStream(file);  
				ByteArrayOutputStream output = new ByteArrayOutputStream();   
				byte[] b = new byte[1024];   
				int temp = 0;   
				while ((temp = fis.read(b)) != -1) {    
				    output.write(b, 0, temp);   
				}   
				fis.close();   
				output.close();   
				return output.toByteArray();  
	}

	/**
	 * 从服务器下载文件，支持断点续传
	 */
	public static class DownloadTask extends AsyncTask<String, Integer, String> {

		// 是否停止下载
		boolean cancelled = false;

		// 下载进度回调
		HttpDownloadListener listener;

		// 下载错误信息
		Exception error;

		public DownloadTask(HttpDownloadListener listener) {
			this.listener = listener;
		}

		/**
		 * Downloads into the target file and resumes from the file's current length. It returns
		 * the path when the download is complete and null when it fails or is interrupted, and
		 * onPostExecute uses that value to choose the callback.
		 */
		@Override
		protected String doInBackground(String... params) {
			InputStream is = null;
			HttpURLConnection conn = null;
			RandomAccessFile fw = null;
			// 当前已经下载的文件大小
			long startsize = 0;
			File phoneFile = null;
			try {
				String downloadUrl = params[0];
				String filePath = HttpUtil.getFullPath(params[1], downloadUrl,
						params[2]);
				phoneFile = new File(filePath);
				// An existing file's length is taken as the number of bytes already downloaded and
				// becomes the resume offset.
				if (phoneFile.exists()) {
					startsize = phoneFile.length(); // 如果文件已经存在，获取文件长度
				} else {
					phoneFile.createNewFile();
				}
				// A separate connection asks only for the full content length, which is compared
				// with the local size before the real request is opened.
				int needSize = fetchContentLength(downloadUrl);
				// 判断文件是否已经全部下载完
				URL url = new URL(downloadUrl);
				conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(15000);
				LogUtil.d("TAG", "content length is " + needSize);
				// A local file as long as the remote content counts as finished, and no data is
				// requested.
				if (startsize == needSize) {
					// 全部下载完成
					return phoneFile.getPath();
				} else {
					if (startsize > 0)
						conn.setRequestProperty("RANGE", "bytes=" + startsize + "-");
					is = conn.getInputStream();
					// If the server ignores the Range header and answers with anything other than
					// 206, the offset is reset to 0 so the file is rewritten from the start.
					if (startsize > 0 && conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL)
						startsize = 0;
					int currentSize = 0;
					fw = new RandomAccessFile(phoneFile, "rw");
					// setLength truncates any bytes beyond the offset, and seek places writes
					// directly after them; with offset 0 the old content is discarded.
					fw.setLength(startsize);
					fw.seek(startsize);
					byte[] buffer = new byte[1024];
					int len = -1;
					while (((len = is.read(buffer)) != -1) && !cancelled) {
						currentSize += len;
						fw.write(buffer, 0, len);
						// 计算当前已下载的百分比，并且发出重进度更新通知
						int percent = (int) ((currentSize + startsize) * 1.0 / ((needSize + startsize) * 1.0) * 100);
						LogUtil.d("TAG", "download percent is " + percent);
						publishProgress(percent);
					}
					// An interrupted loop falls through and returns null with error unset, so
					// onPostExecute then calls neither listener method.
					if (!cancelled) {
						return phoneFile.getPath();
					}
				}
			} catch (FileNotValidException e) {
				// For these two exception types the partial file is deleted, so the next attempt
				// starts from zero.
				if (phoneFile != null)
					phoneFile.delete();
				e.printStackTrace();
				error = e;
			} catch (FileNotFoundException e) {
				if (phoneFile != null)
					phoneFile.delete();
				e.printStackTrace();
				error = e;
			} catch (Exception e) {
				// Other exceptions keep the partial file, so a later call can resume from its
				// length.
				e.printStackTrace();
				error = e;
			} finally {
				// A failure while closing overwrites any earlier error but does not change the
				// value already returned.
				try {
					if (fw != null)
						fw.close();
					if (is != null)
						is.close();
					if (conn != null) {
						conn.disconnect();
					}
				} catch (IOException e) {
					e.printStackTrace();
					error = e;
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			int percent = values[0];
			if (listener != null) {
				listener.onProgress(percent);
			}
		}

		@Override
		protected void onPostExecute(String result) {
			// A null result with a null error, as after interrupt, produces no callback at all.
			if (result != null) {
				if (listener != null)
					listener.onCompleted(result);
			} else {
				if (listener != null && error != null)
					listener.onFailure(error.getMessage(), error);
			}
		}

		/**
		 * This sets only a flag that the read loop checks between buffers, so the current read
		 * finishes first; the AsyncTask itself is not cancelled.
		 */
		public void interrupt() {
			this.cancelled = true;
		}

		/**
		 * Opens a second connection to read the header length. The result is -1 when the length is
		 * unknown, and in that case the completeness check above never matches.
		 */
		private int fetchContentLength(String downloadPath) throws IOException {
			URL url = new URL(downloadPath);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(15000);
			int contentLength = conn.getContentLength();
			conn.disconnect();
			return contentLength;
		}
	}

	/**
	 * requestAndNotify calls these methods on the main thread through the handler.
	 */
	public static interface HttpCallbackListener {
		void onSuccess(String response);

		void onFailure(String msg, Throwable e);
	}

	/**
	 * AsyncTask delivers onProgress and the final callbacks on the UI thread.
	 */
	public static interface HttpDownloadListener {
		void onCompleted(String subpath);

		void onFailure(String msg, Throwable e);
		
		void onProgress(int percent);
	}

	/**
	 * sendFileToServer calls these methods on its own calling thread. Messages include "file not
	 * found", "file is big" and "error exception ..." followed by the zip name.
	 */
	public static interface HttpUpLoadListener {
		void onSuccess(String response);

		void onFailure(String msg);
	}
}
