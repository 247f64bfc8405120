package com.lahm.library;

/** Stand-in for EasyProtector's callback: receives what the emulator check found. */
public interface EmulatorCheckCallback { void findEmulator(String emulatorInfo); }
