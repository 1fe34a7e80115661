/*
 * Groups drawable resource ids into Object arrays for the game's images. btn holds four images,
 * each single-letter set holds four images except pic_b, which holds eight, and the combined sets
 * join whole letter groups in letter order. The ids are autoboxed to Integer, so readers must cast
 * each element back before using it as a resource id.
 */
package ru.dorvivia.game_hurry_up;

public class Pic {
	
	
	Object[] btn={R.drawable.r1,R.drawable.r2,R.drawable.r3,R.drawable.r4};
	
	Object[] pic_a={R.drawable.a1,R.drawable.a2,R.drawable.a3,R.drawable.a4};
	Object[] pic_b={R.drawable.b1,R.drawable.b2,R.drawable.b3,R.drawable.b4,R.drawable.b5,R.drawable.b6,R.drawable.b7,R.drawable.b8};
	Object[] pic_c={R.drawable.c1,R.drawable.c2,R.drawable.c3,R.drawable.c4};
	Object[] pic_d={R.drawable.d1,R.drawable.d2,R.drawable.d3,R.drawable.d4};
	Object[] pic_e={R.drawable.e1,R.drawable.e2,R.drawable.e3,R.drawable.e4};
	Object[] pic_f={R.drawable.f1,R.drawable.f2,R.drawable.f3,R.drawable.f4};
	Object[] pic_h={R.drawable.h1,R.drawable.h2,R.drawable.h3,R.drawable.h4};
	Object[] pic_i={R.drawable.i1,R.drawable.i2,R.drawable.i3,R.drawable.i4};
	Object[] pic_j={R.drawable.j1,R.drawable.j2,R.drawable.j3,R.drawable.j4};

	/**
	 * Combined sets keep each letter's images in order, so pic_ac is a1..a4 followed by c1..c4,
	 * eight entries in all.
	 */
	Object[] pic_ac={R.drawable.a1,R.drawable.a2,R.drawable.a3,R.drawable.a4,R.drawable.c1,R.drawable.c2,R.drawable.c3,R.drawable.c4};
	Object[] pic_ad={R.drawable.a1,R.drawable.a2,R.drawable.a3,R.drawable.a4,R.drawable.d1,R.drawable.d2,R.drawable.d3,R.drawable.d4};

	Object[] pic_cd={R.drawable.c1,R.drawable.c2,R.drawable.c3,R.drawable.c4,R.drawable.d1,R.drawable.d2,R.drawable.d3,R.drawable.d4};

	Object[] pic_acd={R.drawable.a1,R.drawable.a2,R.drawable.a3,R.drawable.a4,R.drawable.c1,R.drawable.c2,R.drawable.c3,R.drawable.c4,
			R.drawable.d1,R.drawable.d2,R.drawable.d3,R.drawable.d4};
	Object[] pic_ef={R.drawable.e1,R.drawable.e2,R.drawable.e3,R.drawable.e4,R.drawable.f1,R.drawable.f2,R.drawable.f3,R.drawable.f4};
	/**
	 * Twelve entries; the trailing comma is legal Java and adds no element.
	 */
	Object[] pic_hij={R.drawable.h1,R.drawable.h2,R.drawable.h3,R.drawable.h4,R.drawable.i1,R.drawable.i2,R.drawable.i3,R.drawable.i4,
			R.drawable.j1,R.drawable.j2,R.drawable.j3,R.drawable.j4,};

/**
 * Does nothing; because the arrays are instance fields, each Pic builds its own copies.
 */
Pic(){
	
}
	
	
}
