/*
 * Parses a failure reply with Gson and checks that getMessage joins message, displaymsg and
 * colname with newlines, leaving out the empty msg.
 */
package com.zaldafen.mppclient.api.bean.response;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class BaseResponseBeanTest {

    @Test
    public void messageJoinsTheFieldsThatAreSet() {
        BaseResponseBean<?> response = new Gson().fromJson(
                "{\"code\":\"0\",\"message\":\"查询失败\",\"msg\":\"\",\"displaymsg\":\"无记录\",\"colname\":\"hphm\"}",
                BaseResponseBean.class);

        assertEquals("查询失败\ndsiplaymsg:无记录\ncolname:hphm", response.getMessage());
    }
}
