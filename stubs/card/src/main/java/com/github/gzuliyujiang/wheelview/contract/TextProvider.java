// Stand-in for the AndroidPicker library (not served by Maven Central): an item that gives the text
// a wheel shows for it (other items show toString()).
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}
