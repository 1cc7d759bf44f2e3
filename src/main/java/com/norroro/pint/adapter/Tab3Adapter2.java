package com.norroro.pint.adapter;

/** Pictures by path, as Tab3Adapter1 shows them. */
public class Tab3Adapter2 extends Tab3Adapter1 {
}
