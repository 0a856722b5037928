#include <stdio.h>
#include <stdlib.h>
#define MAX 10

int count = 0;
char name[20];

struct node {
	int value;
	struct node *next;
};

int sum(int a, int b)
{
	int total = a + b;
	if(total > MAX && a > 0)
	{
		printf("big\n");
	}
	else
	{
		printf("small\n");
	}
	return total;
}

void fill(int n)
{
	int i;
	struct node *p = malloc(sizeof(struct node));
	for(i = 0; i < n; i++)
	{
		count++;
	}
	p->value = n;
	free(p);
}

int main()
{
	int x;
	int y;
	scanf("%d %d", &x, &y);
	printf("%d\n", sum(x, y));
	fill(x);
	return 0;
}
