package com.pelvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelvano.net.UpdateInfo;
import com.pelvano.net.UpdateProtocol;
import com.pelvano.sdk.ChargeInfo;
import com.pelvano.sdk.OrderParams;
import com.pelvano.sdk.PayConfig;
import com.pelvano.sdk.PelvaNoManager;
import com.pelvano.sdk.PelvaNoOrderInfo;
import com.pelvano.utils.Base64;
import com.pelvano.utils.DES;

import org.json.JSONObject;
import org.junit.Test;

public class ProtocolTest extends SdkTestBase {
    @Test
    public void jsonFormsReadBackWhatTheyWrite() throws Exception {
        String config = new PayConfig(app, "game-1").toString();
        assertEquals(config, new PayConfig(config).toString());

        JSONObject order = new JSONObject(new OrderParams().toString()).put("mOrderId", "o1").put("mShowUIKey", "k");
        assertEquals(order.toString(), new OrderParams(order.toString()).toString());

        JSONObject charge = new JSONObject(new ChargeInfo().toString()).put("mGameId", "g").put("iAmount", 600)
                .put("bSpPaySupported", false);
        ChargeInfo parsed = new ChargeInfo(charge.toString());
        assertEquals(600, parsed.getAmount());
        assertFalse(parsed.isSpPaySupported());
        assertEquals("without mGameId the defaults stay", new ChargeInfo().toString(),
                new ChargeInfo("{\"iAmount\":5}").toString());

        PelvaNoOrderInfo info = new PelvaNoOrderInfo("{\"chargeId\":\"c\",\"chargePrice\":\"x\",\"exData\":\"e\"}");
        assertEquals(0, info.getChargePrice());
        PelvaNoOrderInfo back = new PelvaNoOrderInfo(info.toString());
        assertEquals("c", back.getChargeId());
        assertEquals("e", back.getExData());
    }

    @Test
    public void updateRequestAndAnswer() throws Exception {
        PelvaNoManager.getInstance().init(app, "game-1");
        JSONObject params = UpdateProtocol.buildParams(app);
        assertEquals("game-1", params.getString("appId"));
        assertEquals("0", params.getString("version"));
        assertEquals("com.pelvano", params.getString("packageName"));
        assertFalse("no plugin, no md5", params.has("md5"));

        UpdateInfo info = UpdateProtocol.parseUpdateInfo(
                "{\"status\":0,\"msg\":\"ok\",\"bUpdate\":1,\"versionNum\":\"3\",\"url\":\"u\",\"md5\":\"m\"}");
        assertEquals(1, info.needUpdate);
        assertEquals("u", info.url);
        UpdateInfo refused = UpdateProtocol.parseUpdateInfo("{\"status\":2,\"msg\":\"no\",\"bUpdate\":1,\"url\":\"u\"}");
        assertEquals(0, refused.needUpdate);
        assertNull(refused.url);
    }

    @Test
    public void desAndBase64() throws Exception {
        byte[] all = new byte[256];
        for (int i = 0; i < all.length; i++) {
            all[i] = (byte) i;
        }
        for (int n = 0; n <= 60; n++) {
            byte[] part = java.util.Arrays.copyOf(all, n * 4 + n % 3);
            String encoded = Base64.encode(part);
            assertEquals(java.util.Base64.getEncoder().encodeToString(part), encoded.replace("\n", ""));
            assertTrue(java.util.Arrays.equals(part, Base64.decode(encoded)));
        }
        assertNull(Base64.decode("abc"));

        String text = "{\"msg\":\"中华人民共和国\",\"pad\":\"" + "x".repeat(200) + "\"}";
        String cipher = DES.encrypt(text, "DES_KEY_PLACEHOLDER");
        assertTrue("long text folds into lines", cipher.trim().contains("\n"));
        assertEquals(text, DES.decrypt(cipher.replace("\n", ""), "DES_KEY_PLACEHOLDER"));
    }
}
