/*
 * Exercises StringCrypto when launched. It encrypts a fixed phrase, decrypts the result and logs
 * both, along with how long the decryption took in milliseconds. It then decrypts one stored
 * ciphertext with the same key. All output goes through NoopLogger.
 */
package com.dralevo.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dralevo.R;
import com.dralevo.utils.NoopLogger;
import com.dralevo.utils.StringCrypto;

public class DemoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_demo);
		
		String content = "hello go  to bed";
		String encrypt = StringCrypto.encrypt(content, "123456");
        NoopLogger.log("--------encode:" + encrypt);
        
        // The timer starts after encryption, so only the decrypt call and the logging call before
        // it are measured.
        long start = System.currentTimeMillis();
        String decrypt = StringCrypto
                .decrypt(encrypt, "123456");
        NoopLogger.log("解码后：" + decrypt);
        NoopLogger.log("加解密耗时：" + (System.currentTimeMillis() - start) + "毫秒");

        String cipherText = "7kumNlU/pOzE9xvNGGdu3FDhSCRHHfsrRo9xMkgjx5bg4wbD9+i3c4iemzln";
        NoopLogger.log("--------decode:" + StringCrypto.decrypt(cipherText, "123456"));
	}
}
