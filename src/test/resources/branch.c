#include <stdio.h>

/* picks one of three ways */
int pick(int a, int b, int c)
{
	int r = 0; // result
	if(a && b || c) {
		r = 1;
	} else if(a || b) {
		r = 2;
	} else {
		r = 3;
	}
	switch(a) {
	case 1:
		r++;
		break;
	case 2:
		r--;
		break;
	}
	do {
		r++;
	} while(r < 5);
	return r;
}
