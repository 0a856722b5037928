#include <stdio.h>
#include <string.h>

double rate;

void greet(char *who)
{
	char buf[64];
	strcpy(buf, "hi ");
	strcat(buf, who);
	printf("%s\n", buf);
}

int main()
{
	char line[64];
	int n = 0;
	while(n < 3)
	{
		scanf("%s", line);
		if(strcmp(line, "q") == 0)
		{
			break;
		}
		greet(line);
		n++;
	}
	return 0;
}
