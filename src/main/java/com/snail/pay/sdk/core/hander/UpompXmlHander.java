/*
 * Android Handler that receives a UPOMP payment reply as UTF-8 XML bytes in msg.obj. It SAX-parses
 * the bytes with the inner XmlHander and reports the outcome once through the abstract PayResult,
 * with 1 for success and -1 otherwise.
 */
package com.snail.pay.sdk.core.hander;

import android.os.Handler;
import android.os.Message;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * upomp 支付 回调类
 */
public abstract class UpompXmlHander extends Handler {

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            // A message without a payload triggers no callback at all.
            if (msg.obj != null) {
                byte[] b = (byte[]) msg.obj;
                String xml = new String(b, "utf-8");

                SAXParser sp = SAXParserFactory.newInstance().newSAXParser();
                XmlHander hander = new XmlHander();
                sp.parse(new InputSource(new StringReader(xml)), hander);

                // Only respCode "0000" counts as paid; any other code, or a missing one, reports
                // -1 with respDesc.
                if ("0000".equals(hander.respCode)) {
                    PayResult(1,
                            "完成支付");
                } else {
                    PayResult(-1, hander.respDesc);
                }
            }
        } catch (Exception e) {
            // Decode, cast and parse failures also end as -1, carrying the exception message.
            PayResult(-1, e.getMessage());
        }
    }

    public abstract void PayResult(int code, String result);

    public class XmlHander extends DefaultHandler {
        public String respCode;
        public String respDesc;
        private String localName;

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) {
            // A parser that is not namespace-aware passes an empty localName, so qName is used
            // instead.
            this.localName = (localName == null || localName.length() == 0) ? qName : localName;
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            String message = String.valueOf(ch, start, length);
            if ("respCode".equals(localName)) {
                respCode = message;
            } else if ("respDesc".equals(localName)) {
                respDesc = message;
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            // The element name is reset here so that text between elements cannot overwrite
            // respCode or respDesc.
            this.localName = null;
        }

    }

}
