// Stand-in for Alibaba Baichuan's page display options (Maven Central doesn't serve the SDK); the stand-in opens no page, so they are ignored.
package com.alibaba.alibcprotocol.param;

public class AlibcShowParams {

    public void setBackUrl(String backUrl) {
    }

    public void setOpenType(OpenType openType) {
    }
}
