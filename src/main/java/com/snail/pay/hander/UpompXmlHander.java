/*
 * Android Handler that decodes a UTF-8 XML payment reply from Message.obj, parses it with the
 * nested SAX callback and reports through the abstract PayResult: a respCode of 0000 gives 1,
 * anything else gives -1 with respDesc. A null obj reports nothing.
 */
package com.snail.pay.hander;

import android.os.Handler;
import android.os.Message;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public abstract class UpompXmlHander extends Handler{

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			// 获取应答数据
			if (msg.obj != null) {
				byte[] data = (byte[]) msg.obj;
				// 解析xml
				String xmlData = new String(data, "utf-8");
				SAXParserFactory factory = SAXParserFactory.newInstance();
				SAXParser parser = factory.newSAXParser();
				UpompXmlHander$XmlHander hander = new UpompXmlHander$XmlHander(this);
				
				InputSource source = new InputSource(new StringReader(xmlData));
				
				parser.parse(source, hander);
				// 支付成功
				if ("0000".equals(hander.respCode))
					PayResult(1, "完成支付");
				else
					PayResult(-1, hander.respDesc);
			}
		} catch (Exception e) {
			// Any decoding, cast or parse failure also reports -1, with the exception message as
			// info.
			PayResult(-1, e.getMessage());
		}
	}
	public abstract void PayResult(int respCode, String info);
}
