package com.ironsource.adqualitysdk.sdk.bridge;

// A SafeTask whose subclasses put their work in execute().
abstract class Task2 extends SafeTask {
}
