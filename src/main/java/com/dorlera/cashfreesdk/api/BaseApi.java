package com.dorlera.cashfreesdk.api;

public class BaseApi {

    /**
     * Only the exact string "TEST" selects the test host. Any other value, including "test", gives
     * production.
     */
    protected String getBaseUrl(String Env){
        switch (Env){
            case "TEST":
                return "https://test.payments.example/";
            default:
                return "https://www.payments.example/";
        }
    }
}
