package com.by.yuquan.app;

import com.by.yuquan.stub.StubServer;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the screen tests: a fresh stub server for each test, with the app pointed at it.
 */
public abstract class StubServerTest {
    protected StubServer server;

    @Before
    public void startStubServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopStubServer() {
        server.stop();
    }
}
