/*
 * Tests loading the setting types for a terminal model and an application id. P45 with 1537 yields
 * six types with known names, ranges and enum codes. Application 2305 ends with the self-signed
 * certificate option on both P45 and P65, and an unknown model throws TapiFeatureException.
 */
package com.dravefen.tapi.features;

import static org.junit.Assert.assertEquals;

import com.dravefen.tapi.exception.TapiFeatureException;

import java.util.List;

import org.junit.Test;

public class AppFeaturesFactoryTest {

    @Test
    public void loadsTheSettingTypesOfAModelAndApplication() throws Exception {
        List<SettingType> types = AppFeaturesFactory.loadFeatures("P45", 1537).getSettingTypes();
        assertEquals(6, types.size());
        assertEquals("SHA1 Key", types.get(0).getName());
        assertEquals(255, types.get(0).getRangeMax());
        SettingType antenna = types.get(5);
        assertEquals(SettingType.ValueType.ENUM, antenna.getValueType());
        assertEquals("2", antenna.getEnumOptions().get(1).getInternalValue());
    }

    @Test
    public void noToSelfSignedCertificatesStoresTheOffCode() throws Exception {
        for (String model : new String[] {"P45", "P65"}) {
            List<SettingType> types = AppFeaturesFactory.loadFeatures(model, 2305).getSettingTypes();
            SettingType selfSigned = types.get(types.size() - 1);
            assertEquals("Accept self-signed certificates", selfSigned.getName());
            // The second option is shown as No and stored as 0 on both models.
            assertEquals("No", selfSigned.getEnumOptions().get(1).getDisplayName());
            assertEquals(model, "0", selfSigned.getEnumOptions().get(1).getInternalValue());
        }
    }

    @Test(expected = TapiFeatureException.class)
    public void anUnknownModelIsRefused() throws Exception {
        AppFeaturesFactory.loadFeatures("P99", 1537);
    }
}
