#include <stdio.h>
#include <stdlib.h>
#define MAX 10

int cnt = 0;
char name[20];

struct node {
	int value;
	struct node *next;
};

int add(int a, int b)
{
	int res = a + b;
	if(res > MAX && a > 0)
	{
		printf("big\n");
	}
	else
	{
		printf("small\n");
	}
	return res;
}

void load(int n)
{
	int i;
	struct node *p = malloc(sizeof(struct node));
	for(i = 0; i < n; i++)
	{
		cnt++;
	}
	p->value = n;
	free(p);
}

int main()
{
	int p1;
	int p2;
	scanf("%d %d", &p1, &p2);
	printf("%d\n", add(p1, p2));
	load(p1);
	return 0;
}
