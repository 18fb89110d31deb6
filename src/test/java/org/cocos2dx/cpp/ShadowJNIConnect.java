/*
 * Takes the place of JNIConnect.CallforCpp in every GameTest and appends each code to a static
 * list in call order; GameTest empties the list before each test.
 */
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the game's native side, which is not in this repository: records the codes that
 * JNIConnect.CallforCpp gets.
 */
@Implements(JNIConnect.class)
public class ShadowJNIConnect {
    static final List<Integer> codes = new ArrayList<>();

    @Implementation
    protected static void CallforCpp(int code) {
        codes.add(code);
    }
}
