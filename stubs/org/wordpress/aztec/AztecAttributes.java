// Stand-in for the Aztec rich text editor (not served): the HTML attributes of an element, such as an inserted image's src and id.
package org.wordpress.aztec;

import org.xml.sax.helpers.AttributesImpl;

public class AztecAttributes extends AttributesImpl {
    /** Sets the attribute, adding it when it is not there yet. */
    public void setValue(String key, String value) {
        int index = getIndex(key);
        if (index == -1) {
            addAttribute("", key, key, "string", value);
        } else {
            setValue(index, value);
        }
    }

    public String getValue(String key) {
        return super.getValue(key);
    }
}
