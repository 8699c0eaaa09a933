/*
 * Spring form input tag whose title attribute value is first passed through
 * PropertiesFactory.getText and only then handed to the standard InputTag.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.springe;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;

import org.springframework.web.servlet.tags.form.InputTag;

public class Input extends InputTag {

    @Override
    public void setTitle(String value) {
        super.setTitle(PropertiesFactory.getText(value));
    }

}
